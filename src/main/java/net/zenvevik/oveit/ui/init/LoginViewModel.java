/*
 * Performs login through AuthService and exposes a bindable working flag and the auto-login
 * preference kept in Storage. Results go to an optional Delegate, which the controller sets while
 * its view exists.
 */
package net.zenvevik.oveit.ui.init;

import android.databinding.Bindable;

import javax.inject.Inject;

import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.services.Storage;

public class LoginViewModel extends BindingViewModel {

    /**
     * Storage key under which the auto-login choice is kept.
     */
    public static final String AUTO_LOGIN_ENABLED = "AUTO_LOGIN_ENABLED";

    private final AuthService authService;
    private final Storage storage;

    private boolean working;

    private Delegate delegate;

    @Inject
    public LoginViewModel(AuthService authService, Storage storage) {
        this.authService = authService;
        this.storage = storage;
    }

    public void login(String email, String password) {
        setWorking(true);
        // Both outcomes call the delegate first and then clear working. With no delegate the
        // result is dropped, but the flag still resets.
        authService.login(email, password).subscribe(authResponse -> {
            if (delegate != null) {
                delegate.onLoginCompleted();
            }
            setWorking(false);
        }, error -> {
            if (delegate != null) {
                delegate.onError(error);
            }
            setWorking(false);
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
        // binding id of the working property
        notifyPropertyChanged(BR.working);
    }

    @Bindable
    public boolean isAutoLoginEnabled() {
        // Reads true when nothing has been stored yet.
        return storage.getBoolean(AUTO_LOGIN_ENABLED, true);
    }

    public void setAutoLoginEnabled(boolean value) {
        storage.putBoolean(AUTO_LOGIN_ENABLED, value);
    }

    interface Delegate {
        void onLoginCompleted();

        void onError(Throwable error);
    }
}
