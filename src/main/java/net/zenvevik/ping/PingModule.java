package net.zenvevik.ping;

/**
 * Base for tracking backends. Every callback is a no-op unless overridden.
 */
public abstract class PingModule implements UserInfo.UserInfoUpdatedListener {

    /**
     * Registers for user-info updates before onLoad is called.
     */
    void setup(AppInfo appInfo, UserInfo userInfo) {
        userInfo.addListener(this);
        onLoad(appInfo, userInfo);
    }

    public void onLoad(AppInfo appInfo, UserInfo userInfo) {
        // Override to be notified when AppInfo and UserInfo are initialized
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // Override to be notified when UserInfo is changed
    }

    public void onEvent(Event event) {
        // Override to track app events
    }

    public void onScreenView(Screen screen) {
        // Override to track screen views
    }

    public void onLog(int level, String tag, String message, Throwable throwable) {
        // Override to track debug logs
    }
}
