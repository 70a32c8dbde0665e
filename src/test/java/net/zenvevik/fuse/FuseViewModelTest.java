package net.zenvevik.fuse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.fuse.components.ActivityComponent;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.conductor.ViewModelController;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.oveit.services.Storage;
import net.zenvevik.photon.Provides;
import net.zenvevik.testing.StaticState;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FuseViewModelTest {

    /** A module in the manner of ApiModule (which needs the API models of another issue). */
    public static class HttpModule {
        @Provides
        @Singleton
        public OkHttpClient httpClient(Context context) {
            return new OkHttpClient();
        }

        @Provides
        public Gson gson() {
            return new Gson();
        }
    }

    public static class ScreenViewModel extends BindingViewModel {
        final Storage storage;
        final OkHttpClient httpClient;
        final Gson gson;

        @Inject
        public ScreenViewModel(Storage storage, OkHttpClient httpClient, Gson gson) {
            this.storage = storage;
            this.httpClient = httpClient;
            this.gson = gson;
        }
    }

    public abstract static class ModelActivity<VM extends ViewModel> extends ActivityComponent
            implements ViewModelControl<VM> {
        VM viewModel;

        @Override
        public void setViewModel(VM viewModel) {
            this.viewModel = viewModel;
        }
    }

    public static class ScreenActivity extends ModelActivity<ScreenViewModel> {
        Router router;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            router = Conductor.attachRouter(this, (ViewGroup) findViewById(android.R.id.content), savedInstanceState);
            if (!router.hasRootController()) {
                router.setRoot(RouterTransaction.with(new ScreenController()));
            }
        }

        ScreenController controller() {
            return (ScreenController) router.getBackstack().get(0).controller();
        }
    }

    public static class ScreenController extends ViewModelController<ScreenViewModel> {
        @Override
        protected View inflateView(LayoutInflater inflater, ViewGroup container) {
            return new View(container.getContext());
        }

        ScreenViewModel model() {
            return viewModel;
        }
    }

    /** A bare component with a fixed id, as a recreated instance would have. */
    public abstract static class ModelComponent<VM extends ViewModel> implements Component, ViewModelControl<VM> {
        private final String id;
        VM viewModel;

        ModelComponent(String id) {
            this.id = id;
        }

        @Override
        public String getComponentId() {
            return id;
        }

        @Override
        public Component getParentComponent() {
            return null;
        }

        @Override
        public void addLifecycleListener(LifecycleListener listener) {
        }

        @Override
        public void removeLifecycleListener(LifecycleListener listener) {
        }

        @Override
        public void setViewModel(VM viewModel) {
            this.viewModel = viewModel;
        }
    }

    public static class ScreenComponent extends ModelComponent<ScreenViewModel> {
        ScreenComponent(String id) {
            super(id);
        }
    }

    @Before
    public void setUp() {
        StaticState.reset();
        Fuse.configure(RuntimeEnvironment.getApplication()).modules(new HttpModule()).install();
    }

    @Test
    public void anActivityAndItsControllerKeepTheirOwnViewModelsAcrossRecreation() {
        ActivityController<ScreenActivity> screen = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = screen.get();
        ScreenViewModel activityModel = activity.viewModel;
        ScreenViewModel controllerModel = activity.controller().model();

        assertNotNull(activityModel);
        assertNotNull(controllerModel);
        assertNotSame(activityModel, controllerModel);
        // @Singleton class and @Singleton provider are shared, a plain provider is not
        assertSame(activityModel.storage, controllerModel.storage);
        assertSame(activityModel.httpClient, controllerModel.httpClient);
        assertNotSame(activityModel.gson, controllerModel.gson);

        screen.recreate();
        assertNotSame(activity, screen.get());
        assertSame(activityModel, screen.get().viewModel);
        assertSame(controllerModel, screen.get().controller().model());

        ScreenController controller = screen.get().controller();
        screen.get().finish();
        screen.pause().stop().destroy();
        assertNull(screen.get().viewModel);
        assertNull(controller.model());
    }

    @Test
    public void aComponentIdKeepsItsViewModelUntilItIsDestroyed() {
        Initializer initializer = Fuse.getBaseInitializer();
        ScreenComponent first = new ScreenComponent("screen");
        initializer.onApply(first);
        initializer.onRelease(first);

        ScreenComponent recreated = new ScreenComponent("screen");
        initializer.onApply(recreated);
        assertSame(first.viewModel, recreated.viewModel);

        initializer.onRelease(recreated);
        initializer.onDestroy(recreated);
        assertNull(recreated.viewModel);
        ScreenComponent next = new ScreenComponent("screen");
        initializer.onApply(next);
        assertNotNull(next.viewModel);
        assertNotSame(first.viewModel, next.viewModel);
    }
}
