/*
 * Attaches a Conductor router to the layout's container, gives it a LoginController root on first
 * start, and lets the router handle the back key before the activity does.
 */
package net.zenvevik.oveit.ui.init;

import android.os.Bundle;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ActivityInitBinding;
import net.zenvevik.oveit.ui.NoViewModel;

/**
 * Hosts the login and password recovery screens, with the login screen at the root.
 */
public class InitActivity extends BindingActivity<ActivityInitBinding, NoViewModel> {

    private Router router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        router = Conductor.attachRouter(this, binding.container, savedInstanceState);
        // After a restart the router rebuilds its saved stack from savedInstanceState, so a root
        // is set only when none came back; setting it again would drop the restored screens.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(new LoginController()));
        }
    }

    @Override
    public void onBackPressed() {
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_init;
    }
}
