/*
 * Shows why a check-in failed and returns the tab the user picks as a RESULT_OK result carrying
 * SELECTED_TAB; closing returns without that result. NfcController reads this result to switch
 * tabs or rescan.
 */
package net.zenvevik.oveit.ui.checkin.result;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import net.zenvevik.fuse.databinding.BindingActivity;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ActivityCheckinBinding;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.NoViewModel;
import net.zenvevik.oveit.ui.checkin.CheckinParentController;

public class CheckinFailedActivity extends BindingActivity<ActivityCheckinBinding, NoViewModel> {

    /**
     * Matched in NfcController.onActivityResult.
     */
    public static final int REQUEST_CODE = 567;

    private int scanTab;

    private String errorMessage;

    @Override
    protected int onSelectLayout() {
        return R.layout.activity_checkin_failed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // getInt returns 0 when the extra is missing.
        scanTab = extras.getInt(NavArgs.SELECTED_TAB);
        errorMessage = extras.getString(NavArgs.SCAN_ERROR_MESSAGE);
    }

    /**
     * The caller only acts on RESULT_OK, so every choice except close goes through here.
     */
    private void applyResult(int selectedTab) {
        Intent intent = new Intent();
        intent.putExtra(NavArgs.SELECTED_TAB, selectedTab);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Back finishes with no result set, which leaves the canceled code, so the caller stays on its
     * tab.
     */
    public void onCloseClick(View view) {
        onBackPressed();
    }

    public void onRescanClick(View view) {
        // Rescan on the originating tab (0 or 1), otherwise fall back to tab 1
        if (scanTab != CheckinParentController.CAMERA_TAB_INDEX && scanTab != CheckinParentController.NFC_TAB_INDEX) {
            applyResult(CheckinParentController.CAMERA_TAB_INDEX);
        } else {
            applyResult(scanTab);
        }
    }

    /**
     * Always sends the user to the manual input tab.
     */
    public void onManualInputClick(View view) {
        applyResult(CheckinParentController.MANUAL_INPUT_TAB_INDEX);
    }
}
