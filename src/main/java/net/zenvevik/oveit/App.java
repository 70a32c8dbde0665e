/*
 * At startup, signs the user out when auto-login is off, then sets up Fuse with the API module and
 * Ping with a Fabric module.
 */
package net.zenvevik.oveit;

import android.app.Application;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.oveit.api.ApiModule;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.services.Storage;
import net.zenvevik.oveit.ui.init.LoginViewModel;
import net.zenvevik.ping.Ping;
import net.zenvevik.ping.fabric.FabricModule;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Storage storage = new Storage(this);
        // The default of true means a setting that was never saved keeps the stored token.
        if (!storage.getBoolean(LoginViewModel.AUTO_LOGIN_ENABLED, true)) {
            storage.putString(AuthService.USER_TOKEN_KEY, null);
        }

        Fuse.configure(this)
                .modules(new ApiModule())
                .install();

        Ping.configure(this)
                .addModule(new FabricModule(this))
                .install();
    }

}
