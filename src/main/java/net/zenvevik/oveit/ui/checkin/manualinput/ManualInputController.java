/*
 * Runs the manual-entry page of the check-in pager. When onCheckinClick is called, a valid typed
 * code is sent through the view model as a check-in or as a plain scan, depending on KEY_SCAN. The
 * outcome leads to the same result screens, the same logout or a general error dialog as the
 * camera page. There is no camera here, so the focus hooks do nothing and closing the dialog only
 * dismisses it. The listener is registered in onViewCreated and cleared in onDestroyView.
 */
package net.zenvevik.oveit.ui.checkin.manualinput;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.databinding.ControllerManualInputBinding;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.CheckinParentController;
import net.zenvevik.oveit.ui.checkin.PageController;
import net.zenvevik.oveit.ui.checkin.SelectedPageDelegate;
import net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity;
import net.zenvevik.oveit.ui.checkin.scan.ScanActivity;

import retrofit2.HttpException;

public class ManualInputController extends PageController<ControllerManualInputBinding, ManualInputViewModel> implements ManualInputViewModel.ScanListener {
	private SelectedPageDelegate selectedPageDelegate;
	private AlertDialog errorDialog;
	private Integer ticketTypeId;
	private Integer addonId;
	private boolean isScan;

	public ManualInputController(Bundle args) {
		super(args);

		// Bundle.getInt gives -1 for a missing key, and the two checks below turn it into null, so
		// the service gets null rather than -1.
		ticketTypeId = args.getInt(NavArgs.EVENT_TYPE_ID, -1);
		addonId = args.getInt(NavArgs.ADDON_ID, -1);
		isScan = args.getBoolean(NavArgs.KEY_SCAN, false);
		if (ticketTypeId == -1) ticketTypeId = null;
		if (addonId == -1) addonId = null;
	}

	@Override
	protected void onViewCreated(@NonNull View view) {
		super.onViewCreated(view);
		viewModel.setScanListener(this);
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		// The parent must implement SelectedPageDelegate, or this cast throws a
		// ClassCastException. The code field is emptied on every attach, so a code typed earlier
		// is not left there.
		selectedPageDelegate = (SelectedPageDelegate) getParentController();
		binding.ticketCode.setText("");
	}

	@Override
	protected void onDestroyView(@NonNull View view) {
		viewModel.setScanListener(null);
		super.onDestroyView(view);
	}

	@Override
	protected void onActivityPaused(@NonNull Activity activity) {
		super.onActivityPaused(activity);

		if (errorDialog != null) {
			errorDialog.dismiss();
		}
	}

	public void onCheckinClick(View v) {
		// Invalid input sends no request and shows nothing from this method.
		if (binding.ticketCode.isValid()) {
			if (isScan) {
				viewModel.scanTicket(binding.ticketCode.getValue());
			} else {
				viewModel.checkinTicket(binding.ticketCode.getValue(), ticketTypeId, addonId);
			}
		}
	}

	@Override
	public void onScanSucceeded(ScanResponse response) {
		if (isScan) {
			Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
			intent.putExtra(NavArgs.SCAN_RESULT, response);
			startActivityForResult(intent, ScanActivity.REQUEST_CODE);
		} else {
			Intent intent = new Intent(getApplicationContext(), CheckinSucceededActivity.class);
			intent.putExtra(NavArgs.SCAN_RESULT, response);
			startActivityForResult(intent, CheckinSucceededActivity.REQUEST_CODE);
		}
	}

	@Override
	public void onScanFailed(Throwable error) {
		// An HTTP 403 finishes the host activity with the logout result. An ApiException opens the
		// failed screen with its message. Any other error shows a dialog that only closes.
		if (error instanceof HttpException && ((HttpException) error).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE) {
			getActivity().setResult(NavArgs.RESULT_LOGOUT_USER);
			getActivity().finish();
		} else if (error instanceof ApiException) {
			Intent intent = new Intent(getApplicationContext(), CheckinFailedActivity.class);
			intent.putExtra(NavArgs.SELECTED_TAB, CheckinParentController.CAMERA_TAB_INDEX);
			intent.putExtra(NavArgs.SCAN_ERROR_MESSAGE, error.getMessage());
			startActivityForResult(intent, CheckinFailedActivity.REQUEST_CODE);
		} else {
			errorDialog = new AlertDialog.Builder(getActivity())
					.setCancelable(true)
					.setTitle(R.string.error)
					.setMessage(R.string.general_error)
					.setPositiveButton(R.string.alert_ok, (dialog, which) -> dialog.dismiss())
					.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CheckinFailedActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// The fallback here is the manual-input index, so a missing extra keeps this page.
			// Another tab is selected only through the delegate, after NFC is flagged.
			int selectedTab = data.getIntExtra(NavArgs.SELECTED_TAB, CheckinParentController.MANUAL_INPUT_TAB_INDEX);
			if (selectedTab != CheckinParentController.MANUAL_INPUT_TAB_INDEX) {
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
	protected int onSelectLayout() {
		return R.layout.controller_manual_input;
	}

	@Override
	public void pageOutOfFocus() {
	}

	@Override
	public void pageInFocus() {
	}
}
