/*
 * Builds the shared AppInfo once per process by merging package metadata with values kept in
 * Storage. Only in the app's main process does it write the updated launch history back.
 * loadAppInfo is synchronized and caches its result in a static field, so later calls return the
 * same object whatever storage they pass.
 */
package net.zenvevik.ping;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.UUID;

class AppInfoLoader {

    private static final String KEY_INSTALL_ID = "appinfo.installation_id";
    private static final String KEY_FIRST_LAUNCH_TIME = "appinfo.first_launch_time";
    private static final String KEY_LAST_LAUNCH_TIME = "appinfo.last_launch_time";
    private static final String KEY_LAUNCH_COUNT = "appinfo.launch_count";
    private static final String KEY_FIRST_INSTALL_VERSION = "appinfo.first_install_version";
    private static final String KEY_LAST_LAUNCH_VERSION = "appinfo.last_launch_version";

    private static AppInfo appInfo;

    static synchronized AppInfo loadAppInfo(Application application, Storage storage) {
        if (appInfo != null) {
            return appInfo;
        }
        appInfo = new AppInfo();
        PackageInfo packageInfo = getPackageInfo(application);
        long now = System.currentTimeMillis();
        appInfo.applicationId = packageInfo.packageName;
        appInfo.version = packageInfo.versionCode;
        // The random UUID is only a default here. updateSavedInfo persists it on a fresh install,
        // and only once that write happens does the id stay stable across launches.
        appInfo.installationId = storage.getString(KEY_INSTALL_ID, String.valueOf(UUID.randomUUID()));
        appInfo.firstLaunchTime = storage.getLong(KEY_FIRST_LAUNCH_TIME, now);
        appInfo.lastLaunchTime = storage.getLong(KEY_LAST_LAUNCH_TIME, 0L);
        // The stored count plus one counts this launch: a stored 4 gives 5, and a first launch
        // gives 0 + 1 = 1.
        appInfo.launchCount = storage.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        appInfo.firstInstallVersion = storage.getInt(KEY_FIRST_INSTALL_VERSION, appInfo.version);
        appInfo.lastLaunchVersion = storage.getInt(KEY_LAST_LAUNCH_VERSION, 0);
        // Secondary processes read the history but never write it, so they do not bump the count
        // or the times.
        boolean launchedFromMainProcess = isOnMainProcess(application, packageInfo);
        if (launchedFromMainProcess) {
            updateSavedInfo(storage, appInfo, now);
        }
        return appInfo;
    }

    private static boolean isOnMainProcess(Context context, PackageInfo packageInfo) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int processId = android.os.Process.myPid();
            String currentRunningPackageName = null;
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == processId) {
                    currentRunningPackageName = process.processName;
                }
            }
            // Compares the app's configured main process name with the name found for this pid.
            // Any exception, such as a null process list, returns true so that saving still
            // happens.
            return TextUtils.equals(packageInfo.applicationInfo.processName, currentRunningPackageName);
        } catch (Exception ignored) {
            return true;
        }
    }

    private static void updateSavedInfo(Storage storage, AppInfo appInfo, long now) {
        // Identity fields are written only when no previous launch was recorded, so later launches
        // keep the original id, first time and first version.
        if (appInfo.isFreshInstall()) {
            storage.putString(KEY_INSTALL_ID, appInfo.installationId);
            storage.putLong(KEY_FIRST_LAUNCH_TIME, now);
            storage.putInt(KEY_FIRST_INSTALL_VERSION, appInfo.version);
        }
        storage.putLong(KEY_LAST_LAUNCH_TIME, now);
        storage.putInt(KEY_LAST_LAUNCH_VERSION, appInfo.version);
        storage.putInt(KEY_LAUNCH_COUNT, appInfo.launchCount);
    }

    private static PackageInfo getPackageInfo(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
