/*
 * Forwards Ping calls to Fabric. Crashlytics receives the user's identity and log messages, and
 * Answers receives custom events and screen views. User id, email and name are pushed on load and
 * again whenever UserInfo reports a change. Log calls below minLogLevel are dropped, and parameter
 * maps become Answers custom attributes.
 */
package net.zenvevik.ping.fabric;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.Map;

import net.zenvevik.ping.AppInfo;
import net.zenvevik.ping.Event;
import net.zenvevik.ping.PingModule;
import net.zenvevik.ping.Screen;
import net.zenvevik.ping.UserInfo;

public class FabricModule extends PingModule {
    /**
     * Android levels rise from VERBOSE to ASSERT, so the default INFO skips VERBOSE and DEBUG in
     * onLog.
     */
    private int minLogLevel = Log.INFO;

    public FabricModule(Application application) {
        // Starts Fabric with only the Crashlytics kit; the other constructor lets the caller
        // supply the kits.
        Fabric.with(application, new Crashlytics());
    }

    public FabricModule(Application application, Kit... kits) {
        Fabric.with(application, kits);
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public FabricModule setMinLogLevel(int minLogLevel) {
        this.minLogLevel = minLogLevel;
        return this;
    }

    @Override
    public void onLoad(AppInfo appInfo, UserInfo userInfo) {
        // Runs the base handling first, then copies the current user into Crashlytics.
        super.onLoad(appInfo, userInfo);
        setupUser(userInfo);
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        setupUser(userInfo);
    }

    private void setupUser(UserInfo userInfo) {
        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setUserIdentifier(userInfo.getId());
        core.setUserEmail(userInfo.getEmail());
        core.setUserName(userInfo.getName());
    }

    @Override
    public void onLog(int level, String tag, String message, Throwable throwable) {
        // The tag is not forwarded; only the message and throwable reach Crashlytics.
        if (level >= minLogLevel) {
            Crashlytics.log(message);
            if (throwable != null) {
                // The throwable is reported as a separate exception in addition to the text log
                // line.
                Crashlytics.logException(throwable);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        CustomEvent evt = new CustomEvent(event.getName());
        putEventParams(event.getParams(), evt);
        Answers.getInstance().logCustom(evt);
    }

    @Override
    public void onScreenView(Screen screen) {
        // The screen name becomes the content name, and screen parameters are added as custom
        // attributes.
        ContentViewEvent evt = new ContentViewEvent()
                .putContentName(screen.getName());

        putEventParams(screen.getParams(), evt);
        Answers.getInstance().logContentView(evt);
    }

    private void putEventParams(Map<String, Object> params, AnswersEvent evt) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Number values stay numeric; anything else, null included, is sent as String.valueOf
            // text, so null becomes "null".
            if (entry.getValue() instanceof Number) {
                evt.putCustomAttribute(entry.getKey(), (Number)entry.getValue());
            } else {
                evt.putCustomAttribute(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
