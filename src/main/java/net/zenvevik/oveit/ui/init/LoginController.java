/*
 * Login screen: it checks the email and password fields, stores the auto-login choice, and asks
 * LoginViewModel to sign in. While its view exists it is the view model's delegate. On success it
 * opens MainActivity and finishes the current activity; on failure it shows an alert. A recover
 * action pushes RecoverController.
 */
package net.zenvevik.oveit.ui.init;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerLoginBinding;
import net.zenvevik.oveit.ui.MainActivity;

public class LoginController extends BindingController<ControllerLoginBinding, LoginViewModel>
        implements LoginViewModel.Delegate {

    public LoginController() {
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        viewModel.setDelegate(this);
    }

    @Override
    protected void onDestroyView(View view) {
        // Cleared before super so a login that finishes after teardown is not delivered here.
        viewModel.setDelegate(null);
        super.onDestroyView(view);
    }

    @Override
    public void onLoginCompleted() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void onError(Throwable error) {
        // Host lookup and timeout failures count as connection problems and get the generic error
        // text; any other error is shown as a wrong login.
        int message = (error instanceof UnknownHostException) || (error instanceof SocketTimeoutException) ? R.string.error_text_message : R.string.message_wrong_login;
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok, ((dialog, which) -> dialog.dismiss()))
                .setCancelable(true)
                .show();
    }

    public void onLoginClick(View view) {
        // Nothing is sent unless both fields report valid input.
        if (binding.email.isValid() && binding.password.isValid()) {
            // Stored before the request, so the choice is kept even if the login then fails.
            viewModel.setAutoLoginEnabled(binding.checkbox.isChecked());
            viewModel.login(binding.email.getValue(), binding.password.getValue());
        }
    }

    public void onRecoverClick(View view) {
        getRouter().pushController(RouterTransaction.with(new RecoverController())
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_login;
    }
}
