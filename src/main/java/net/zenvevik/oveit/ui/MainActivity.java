/*
 * Entry screen that sends a user with no stored token to InitActivity, and otherwise shows
 * EventListController inside a Conductor router.
 */
package net.zenvevik.oveit.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ActivityMainBinding;
import net.zenvevik.oveit.ui.eventlist.EventListController;
import net.zenvevik.oveit.ui.init.InitActivity;

public class MainActivity extends BindingActivity<ActivityMainBinding, MainViewModel> {

    Router router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!viewModel.isLoggedIn()) {
            startActivity(new Intent(this, InitActivity.class));
            finish();
            // Returning right after finish keeps the event list from being built for a user
            // without a token.
            return;
        }

        router = Conductor.attachRouter(this, binding.container, savedInstanceState);
        // On recreation, Conductor restores the saved controller stack, so the root is set only
        // the first time.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(new EventListController()));
        }
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first; the activity handles back only when the router
        // had nothing to pop.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_main;
    }
}
