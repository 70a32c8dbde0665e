/*
 * Holds one snapshot of the app's identity and launch history, filled in field by field through
 * package-private fields by AppInfoLoader and read elsewhere only through its getters.
 */
package net.zenvevik.ping;

public final class AppInfo {

    String applicationId;
    int version;
    String installationId;
    long firstLaunchTime;
    long lastLaunchTime;
    int launchCount;
    int firstInstallVersion;
    int lastLaunchVersion;

    public String getApplicationId() {
        return applicationId;
    }

    public int getVersion() {
        return version;
    }

    public String getInstallationId() {
        return installationId;
    }

    public long getFirstLaunchTime() {
        return firstLaunchTime;
    }

    public long getLastLaunchTime() {
        return lastLaunchTime;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public int getFirstInstallVersion() {
        return firstInstallVersion;
    }

    public int getLastLaunchVersion() {
        return lastLaunchVersion;
    }

    /**
     * True when storage held no last-launch time, because the loader uses 0 as the default for
     * that value when it is absent.
     */
    public boolean isFreshInstall() {
        return lastLaunchTime == 0;
    }
}
