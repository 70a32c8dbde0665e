/*
 * Checks that InstallReferrerReceiver passes an install-referrer broadcast on to the receiver
 * class named under the "forward" key of its own meta-data. setUp resets the one-time static
 * set-ups, so Ping can be installed again, and clears the list that the test receiver writes into.
 */
package net.zenvevik.ping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.testing.StaticState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    public static class ForwardedReceiver extends BroadcastReceiver {
        /**
         * The list is static so the test can read what the receiver instance created by the
         * framework got. It outlives a single test, which is why setUp clears it.
         */
        static final List<String> received = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getStringExtra("referrer"));
        }
    }

    @Before
    public void setUp() {
        StaticState.reset();
        ForwardedReceiver.received.clear();
        Ping.configure(RuntimeEnvironment.getApplication()).install();
    }

    @Test
    public void forwardsTheBroadcastToTheReceiversInItsMetaData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver's registered info is fetched and given the forward key at run time through
        // the shadow package manager, so the manifest needs no such entry.
        ActivityInfo info = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, InstallReferrerReceiver.class.getName()), 0);
        info.metaData = new Bundle();
        info.metaData.putString("forward", ForwardedReceiver.class.getName());
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(info);

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=test"));
        // The broadcast is delivered on the main looper, so it must be idled before any forwarded
        // call can be seen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ForwardedReceiver.received.size());
        assertEquals("utm_source=test", ForwardedReceiver.received.get(0));
    }
}
