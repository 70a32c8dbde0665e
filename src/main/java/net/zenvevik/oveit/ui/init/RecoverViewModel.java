/*
 * Sends a password recovery request through AuthService and notifies an optional delegate only
 * when the response reports success.
 */
package net.zenvevik.oveit.ui.init;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.services.AuthService;

public class RecoverViewModel extends BindingViewModel {

    private final AuthService authService;

    private Delegate delegate;

    @Inject
    public RecoverViewModel(AuthService authService) {
        this.authService = authService;
    }

    public void recoverPassword(String email) {
        // A response not marked successful is ignored, and errors are only logged, so in both
        // cases the delegate hears nothing.
        authService.recoverPassword(email).subscribe(simpleResponse -> {
            if (simpleResponse.isSuccess()) {
                if (delegate != null) delegate.onRecoverSucceeded();
            }
        }, error -> Logger.e(error));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    interface Delegate {
        void onRecoverSucceeded();
    }
}
