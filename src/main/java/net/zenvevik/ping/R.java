package net.zenvevik.ping;

public final class R {
    private R() {
        // Private constructor for R.class
    }
}
