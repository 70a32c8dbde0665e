/*
 * Runs the NFC page of the check-in screen: it turns foreground NFC dispatch on and off through
 * the host activity's NfcDelegate as the page gains or loses focus, passes each tag payload to the
 * view model, and routes the outcome to a follow-up screen. The constructor's arguments choose
 * between a plain scan and a check-in that also sends ticket type and addon ids. Dispatch is
 * turned off before any result screen opens and back on when the page is focused again. When the
 * failed screen sends the user to another tab, the disable is deferred through
 * shouldDisableNfcInOnResume until the activity resumes.
 */
package net.zenvevik.oveit.ui.checkin.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.databinding.ControllerNfcBinding;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.CheckinParentController;
import net.zenvevik.oveit.ui.checkin.PageController;
import net.zenvevik.oveit.ui.checkin.SelectedPageDelegate;
import net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity;
import net.zenvevik.oveit.ui.checkin.scan.ScanActivity;

import retrofit2.HttpException;

public class NfcController extends PageController<ControllerNfcBinding, NfcControllerViewModel>
        implements NfcControllerViewModel.ScanListener {

    private static final String KEY_FIRST_TIME_CREATED = "KEY_FIRST_TIME_CREATED";

    private SelectedPageDelegate selectedPageDelegate;
    private NfcDelegate nfcDelegate;

    /**
     * Cleared after the first creation that found the NFC tab selected, and saved with the
     * instance state, so a recreated view does not repeat that initial enable.
     */
    private boolean firstTimeCreated = true;
    /**
     * While true, pageOutOfFocus leaves dispatch alone; onActivityResumed clears it and then
     * disables dispatch.
     */
    private boolean shouldDisableNfcInOnResume = false;

    /**
     * Kept so onActivityPaused can dismiss the generic error dialog.
     */
    private AlertDialog errorDialog;
    /**
     * Bound copy of the adapter state, read from the delegate on each attach.
     */
    private boolean nfcEnabled;
    private Integer ticketTypeId;
    private Integer addonId;
    private boolean isScan;

    public NfcController(Bundle args) {
        super(args);

        // A Bundle int can't be null, so -1 marks a missing argument and becomes null below; e.g.
        // with no ADDON_ID extra getInt returns -1, so addonId reaches checkinNfcTicket as null.
        ticketTypeId = args.getInt(NavArgs.EVENT_TYPE_ID, -1);
        addonId = args.getInt(NavArgs.ADDON_ID, -1);
        isScan = args.getBoolean(NavArgs.KEY_SCAN, false);
        if (ticketTypeId == -1) {
            ticketTypeId = null;
        }
        if (addonId == -1) {
            addonId = null;
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_nfc;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        viewModel.setScanListener(this);

        // The parent controller and the host activity must implement these interfaces, or the
        // casts throw.
        selectedPageDelegate = (SelectedPageDelegate) getParentController();
        nfcDelegate = (NfcDelegate) getActivity();

        // Only the first creation enables dispatch here, and only while the NFC tab is the one
        // shown; after that, onActivityResumed and pageInFocus take over.
        if (firstTimeCreated && (selectedPageDelegate != null && selectedPageDelegate.getSelectedPageIndex() == CheckinParentController.NFC_TAB_INDEX)) {
            pageInFocus();
            firstTimeCreated = false;
        }
    }

    @Override
    protected void onDestroyView(View view) {
        viewModel.setScanListener(null);

        super.onDestroyView(view);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Fills in the delegates if they are still null, then pushes the current NFC state into
        // the binding.
        if (selectedPageDelegate == null) {
            selectedPageDelegate = (SelectedPageDelegate) getParentController();
        }
        if (nfcDelegate == null) {
            nfcDelegate = (NfcDelegate) getActivity();
        }

        setNfcEnabled(nfcDelegate.isNfcEnabled());
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        // Dismissing does not fire the dialog's cancel or OK listeners, so dispatch is not
        // re-enabled by this; onActivityResumed handles that.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        // Re-enables dispatch on every resume while the NFC tab is selected.
        if (selectedPageDelegate != null && selectedPageDelegate.getSelectedPageIndex() == CheckinParentController.NFC_TAB_INDEX) {
            pageInFocus();
        }
        // The flag must be cleared before pageOutOfFocus, because that method skips disabling
        // while it is set.
        if (shouldDisableNfcInOnResume) {
            shouldDisableNfcInOnResume = false;
            pageOutOfFocus();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FIRST_TIME_CREATED, firstTimeCreated);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        firstTimeCreated = savedInstanceState.getBoolean(KEY_FIRST_TIME_CREATED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK from the failed screen, a tab other than NFC is selected, and the flag goes
        // to the parent so dispatch is turned off at the next resume instead of now, while the
        // activity is not yet resumed. A missing extra defaults to the NFC tab, which changes
        // nothing.
        if (requestCode == CheckinFailedActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int selectedTab = data.getIntExtra(NavArgs.SELECTED_TAB, CheckinParentController.NFC_TAB_INDEX);
            if (selectedTab != CheckinParentController.NFC_TAB_INDEX) {
                if (selectedPageDelegate != null) {
                    selectedPageDelegate.setShouldDisableNfcInOnResume(true);
                    selectedPageDelegate.selectPage(selectedTab);
                }
            }
        } else if (resultCode == NavArgs.RESULT_LOGOUT_USER) {
            getActivity().setResult(NavArgs.RESULT_LOGOUT_USER);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void pageInFocus() {
        // Dispatch is only touched while the adapter is on; a null delegate makes both focus
        // methods do nothing.
        if (nfcDelegate != null && nfcDelegate.isNfcEnabled()) {
            nfcDelegate.enableNfcDispatch();
        }
    }

    @Override
    public void pageOutOfFocus() {
        if (nfcDelegate != null && nfcDelegate.isNfcEnabled() && !shouldDisableNfcInOnResume) {
            nfcDelegate.disableNfcDispatch();
        }
    }

    @Override
    public void onScanSucceeded(ScanResponse scanResponse) {
        // Dispatch is off before the result screen opens, so no tag reaches this page in the
        // meantime.
        pageOutOfFocus();
        Intent intent;
        // isScan picks the plain scan result screen, otherwise the check-in success screen; both
        // receive the response under SCAN_RESULT.
        if(isScan){
            intent = new Intent(getApplicationContext(), ScanActivity.class);
            intent.putExtra(NavArgs.SCAN_RESULT, scanResponse);
            startActivityForResult(intent, ScanActivity.REQUEST_CODE);
        }else{
            intent = new Intent(getApplicationContext(), CheckinSucceededActivity.class);
            intent.putExtra(NavArgs.SCAN_RESULT, scanResponse);
            startActivityForResult(intent, CheckinSucceededActivity.REQUEST_CODE);
        }

    }

    @Override
    public void onScanFailed(Throwable error) {
        pageOutOfFocus();
        // A 403 ends the host activity with result 777. API errors open the failed screen with
        // this page's tab, 0, for a rescan. Any other error shows a dialog that re-enables dispatch
        // on OK or cancel.
        if (error instanceof HttpException && ((HttpException) error).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE) {
            getActivity().setResult(NavArgs.RESULT_LOGOUT_USER);
            getActivity().finish();
        } else if (error instanceof ApiException) {
            Intent intent = new Intent(getApplicationContext(), CheckinFailedActivity.class);
            intent.putExtra(NavArgs.SELECTED_TAB, CheckinParentController.NFC_TAB_INDEX);
            intent.putExtra(NavArgs.SCAN_ERROR_MESSAGE, error.getMessage());
            startActivityForResult(intent, CheckinFailedActivity.REQUEST_CODE);
        } else {
            // Stored so onActivityPaused can dismiss it.
            errorDialog = new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle(R.string.error)
                    .setMessage(R.string.general_error)
                    .setPositiveButton(R.string.alert_ok, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        pageInFocus();
                    })
                    .setOnCancelListener(dialogInterface -> pageInFocus())
                    .show();
        }
    }

    /**
     * Sends the payload to the scan call or the check-in call, following the same isScan choice as
     * onScanSucceeded.
     */
    public void onNewNfcData(String nfcData) {
        if(isScan){
            viewModel.scanNfcTicket(nfcData);
        }else{
            viewModel.checkinNfcTicket(nfcData, ticketTypeId, addonId);
        }

    }

    @Bindable
    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    private void setNfcEnabled(boolean nfcEnabled) {
        this.nfcEnabled = nfcEnabled;
        notifyPropertyChanged(BR.nfcEnabled);
    }

    /**
     * Opens the system NFC settings; the bound state is read again from the delegate on a later
     * attach.
     */
    public void onEnableNfcClicked(View view) {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    /**
     * Set to true to make the next onActivityResumed disable dispatch.
     */
    public void setShouldDisableNfcInOnResume(boolean shouldDisableNfcInOnResume) {
        this.shouldDisableNfcInOnResume = shouldDisableNfcInOnResume;
    }

}
