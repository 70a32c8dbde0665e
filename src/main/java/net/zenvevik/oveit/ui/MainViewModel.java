/*
 * Passes AuthService's login check to MainActivity, which uses it to decide whether to open
 * InitActivity.
 */
package net.zenvevik.oveit.ui;

import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.services.AuthService;

public class MainViewModel extends BindingViewModel {

    private final AuthService authService;

    public MainViewModel(AuthService authService) {
        this.authService = authService;
    }

    public boolean isLoggedIn() {
        return authService.isLoggedIn();
    }
}
