/*
 * Passes each broadcast it receives on to the receivers named in its own manifest meta-data. Each
 * value there must be a fully qualified BroadcastReceiver class name with a no-argument
 * constructor. Logging goes through Ping, so Ping must already be installed.
 */
package net.zenvevik.ping;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Ping.i("Got intent", intent);
        try {
            PackageManager packageManager = context.getPackageManager();
            ActivityInfo info = packageManager.getReceiverInfo(new ComponentName(context, getClass().getName()), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    String value = info.metaData.getString(key);
                    // Each listed receiver is tried on its own; a bad class name or a throwing
                    // receiver is logged and the loop moves on to the next key.
                    try {
                        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(value).newInstance();
                        receiver.onReceive(context, intent);
                    } catch (Exception e) {
                        Ping.e(e);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Ping.e(e);
        }
    }
}
