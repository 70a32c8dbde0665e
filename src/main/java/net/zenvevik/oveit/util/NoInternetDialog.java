package net.zenvevik.oveit.util;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.DialogNoInternetBinding;

/**
 * Full-screen dialog shown when the events can't be loaded. It stays until the caller dismisses
 * it, or until the user logs out.
 */
public final class NoInternetDialog {

    private NoInternetDialog() {
    }

    /**
     * @param logout runs from the logout icon, after the dialog is dismissed
     * @param retry  runs from the retry button
     */
    public static Dialog create(Activity activity, Runnable logout, Runnable retry) {
        Dialog dialog = new AppCompatDialog(activity, R.style.AppTheme);
        DialogNoInternetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_no_internet, null, false);
        binding.ivLogout.setOnClickListener(view -> {
            dialog.dismiss();
            logout.run();
        });
        binding.btnRetry.setOnClickListener(view -> retry.run());
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        return dialog;
    }
}
