package net.zenvevik.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Clears the one-time static set-ups before Robolectric creates the Application for a test, so
 * App.onCreate can install Ping and Fuse again.
 */
public class ResetStaticState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StaticState.reset();
    }
}
