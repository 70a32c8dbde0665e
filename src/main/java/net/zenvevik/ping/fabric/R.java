package net.zenvevik.ping.fabric;

public final class R {
    private R() {
        // Private constructor for R.class
    }
}
