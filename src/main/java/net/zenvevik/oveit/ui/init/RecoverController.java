/*
 * Password recovery screen: it sends a valid email to RecoverViewModel and returns to the previous
 * controller when recovery succeeds or Back is tapped.
 */
package net.zenvevik.oveit.ui.init;

import android.view.View;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerRecoverBinding;

public class RecoverController extends BindingController<ControllerRecoverBinding, RecoverViewModel>
        implements RecoverViewModel.Delegate {

    public RecoverController() {
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(View view) {
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    public void onRecoverSucceeded() {
        // Reached only on a successful response, so failures leave the user on this screen.
        getRouter().popCurrentController();
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_recover;
    }

    public void onRecoverClick(View view) {
        // An invalid email sends no request.
        if (binding.email.isValid()) {
            viewModel.recoverPassword(binding.email.getValue());
        }
    }

    public void onBackClick(View view) {
        getRouter().popCurrentController();
    }
}
