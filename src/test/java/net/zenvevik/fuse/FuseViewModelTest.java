/*
 * Drives InitActivity and a fragment through Robolectric to show that view models injected by Fuse
 * outlive a configuration change and are released when their owner leaves for good. The first test
 * reads the activity's and the Conductor controllers' viewModel fields by reflection and compares
 * the objects their services share. It then recreates the activity, pops the recover controller
 * and finally finishes the activity. The second test does the same for a BindingFragment added and
 * removed by tag. Every check is on object identity, because the point is whether the same
 * instance survives.
 */
package net.zenvevik.fuse;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.waitForText;
import static net.zenvevik.testing.Screens.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;

import com.bluelinelabs.conductor.Router;

import net.zenvevik.fuse.databinding.BindingFragment;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.DialogNoInternetBinding;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.ui.MainViewModel;
import net.zenvevik.oveit.ui.NoViewModel;
import net.zenvevik.oveit.ui.init.InitActivity;
import net.zenvevik.oveit.ui.init.LoginViewModel;
import net.zenvevik.oveit.ui.init.RecoverViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * View models by Fuse over the container that App installs, on the login screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FuseViewModelTest {

    /** A fragment on an app layout whose binding takes any variable. */
    public static class NoticeFragment extends BindingFragment<DialogNoInternetBinding, MainViewModel> {
        @Override
        protected int onSelectLayout() {
            // The layout is borrowed only so that BindingFragment has a binding to inflate.
            return R.layout.dialog_no_internet;
        }
    }

    @Test
    public void initActivityAndItsControllersKeepTheirViewModelsWhenRecreatedAndLetThemGo() {
        ActivityController<InitActivity> screen = Robolectric.buildActivity(InitActivity.class).setup();
        NoViewModel activityModel = field(screen.get(), "viewModel");
        // Index 0 of the router's back stack is the login controller, the root shown after setup.
        LoginViewModel loginModel = field(controller(screen, 0), "viewModel");
        AuthService loginAuth = field(loginModel, "authService");
        assertNotNull(activityModel);
        // Storage is a @Singleton class: the view model and its service share it.
        assertSame(field(loginModel, "storage"), field(loginAuth, "storage"));

        click(waitForText(screen.get(), "Forgot password?"));
        // The click pushes the recover controller, so it sits at index 1 above login.
        Object recover = controller(screen, 1);
        RecoverViewModel recoverModel = field(recover, "viewModel");
        AuthService recoverAuth = field(recoverModel, "authService");
        // AuthService is made for each view model; the API is a @Provides @Singleton.
        assertNotSame(loginAuth, recoverAuth);
        assertSame(field(loginAuth, "authApi"), field(recoverAuth, "authApi"));

        InitActivity first = screen.get();
        // Recreate builds a new activity instance, as a rotation would. The activity's view model
        // and each back stack controller's view model must come back as the same objects.
        screen.recreate();
        assertNotSame(first, screen.get());
        assertSame(activityModel, field(screen.get(), "viewModel"));
        assertSame(loginModel, field(controller(screen, 0), "viewModel"));
        assertSame(recoverModel, field(controller(screen, 1), "viewModel"));

        // References are taken again after recreate, so the checks below look at the controllers
        // now on the back stack.
        Object login = controller(screen, 0);
        recover = controller(screen, 1);
        screen.get().onBackPressed();
        Object popped = recover;
        // The pop may complete later, so the check polls until the popped controller's viewModel
        // field is cleared, while login keeps its own.
        waitUntil("the recover screen to be destroyed", () -> field(popped, "viewModel") == null);
        assertSame(loginModel, field(login, "viewModel"));

        // Finishing marks the activity as leaving for good before the lifecycle runs down, so
        // destroy must release the view models instead of keeping them for a recreation.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertNull(field(screen.get(), "viewModel"));
        assertNull(field(login, "viewModel"));
    }

    @Test
    public void aBindingFragmentKeepsItsViewModelWhenRecreatedAndLetsItGo() {
        ActivityController<InitActivity> screen = Robolectric.buildActivity(InitActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NoticeFragment(), "notice")
                .commitNow();
        NoticeFragment fragment = (NoticeFragment) screen.get().getSupportFragmentManager().findFragmentByTag("notice");
        MainViewModel model = fragment.viewModel;
        assertNotNull(field(model, "authService"));
        assertTrue(fragment.getView().isShown());

        screen.recreate();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        NoticeFragment recreated = (NoticeFragment) fragments.findFragmentByTag("notice");
        assertNotSame(fragment, recreated);
        assertSame(model, recreated.viewModel);

        // Removing the fragment, unlike recreating it, ends its scope and must clear viewModel.
        fragments.beginTransaction().remove(recreated).commitNow();
        assertNull(recreated.viewModel);
    }

    /**
     * Reads the Conductor router from the activity's private field and returns the controller at
     * that back stack index.
     */
    private static Object controller(ActivityController<InitActivity> screen, int index) {
        Router router = field(screen.get(), "router");
        return router.getBackstack().get(index).controller();
    }

    /**
     * Reads a private field by reflection. The unchecked cast to T happens where the caller
     * assigns the result, so a wrong type fails there with ClassCastException.
     */
    private static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }
}
