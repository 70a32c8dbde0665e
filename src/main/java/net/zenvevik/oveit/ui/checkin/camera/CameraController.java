/*
 * Runs the camera page of the check-in pager. It gets the camera permission, decodes one barcode
 * and sends its text to the view model, as a check-in or as a plain scan depending on the KEY_SCAN
 * argument. The outcome goes to a result activity, to a logout, or to an error dialog. The parent
 * controller, cast to SelectedPageDelegate, reports which tab is shown, and pageInFocus and
 * pageOutOfFocus resume or pause the camera and show or hide the flash menu. Because decodeSingle
 * stops after one barcode, each path that should keep scanning calls checkCameraPermission again
 * to re-arm the decoder.
 */
package net.zenvevik.oveit.ui.checkin.camera;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.api.ApiException;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.databinding.ControllerCameraScanBinding;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.CheckinParentController;
import net.zenvevik.oveit.ui.checkin.PageController;
import net.zenvevik.oveit.ui.checkin.SelectedPageDelegate;
import net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity;
import net.zenvevik.oveit.ui.checkin.scan.ScanActivity;

import retrofit2.HttpException;

public class CameraController extends PageController<ControllerCameraScanBinding, CameraViewModel> implements BarcodeCallback, CameraViewModel.ScanListener {
	/**
	 * Links the answer in onRequestPermissionsResult to the request made in checkCameraPermission.
	 */
	private static final int CAMERA_PERMISSION_REQUEST = 111;

	private DecoratedBarcodeView barcodeView;
	private SelectedPageDelegate selectedPageDelegate;
	/**
	 * Tracks the torch so the flash item knows which way to toggle and which icon to show.
	 */
	private boolean torchStatus = false;
	/**
	 * Set when the camera permission is refused, so onActivityResumed does not call pageInFocus
	 * and ask again at once; pageOutOfFocus clears it.
	 */
	private boolean permissionDenied;
	private AlertDialog errorDialog;
	private Integer ticketTypeId;
	private Integer addonId;
	private boolean isScan;

	public CameraController(Bundle args) {
		super(args);
		setHasOptionsMenu(true);

		// Bundle.getInt gives -1 for a missing key, and the two checks below turn that into null
		// for the service; for example, no ADDON_ID gives -1, which becomes null. An argument
		// really equal to -1 is also read as absent.
		ticketTypeId = args.getInt(NavArgs.EVENT_TYPE_ID, -1);
		addonId = args.getInt(NavArgs.ADDON_ID, -1);
		isScan = args.getBoolean(NavArgs.KEY_SCAN, false);
		if (ticketTypeId == -1) ticketTypeId = null;
		if (addonId == -1) addonId = null;
	}

	@Override
	public void onViewCreated(@NonNull View view) {
		super.onViewCreated(view);
		// The listener is cleared in onDestroyView, so a response that arrives later does not
		// reach a destroyed view.
		viewModel.setScanListener(this);

		barcodeView = binding.barcodeScanner;
		barcodeView.getBarcodeView().setUseTextureView(true);
		checkCameraPermission();
	}

	private void checkCameraPermission() {
		// When the permission is already granted, decoding starts at once; otherwise
		// onRequestPermissionsResult starts it after the user grants it.
		if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
		} else {
			initScan();
		}
	}

	private void initScan() {
		// decodeSingle hands one result to barcodeResult and then stops, so each new scan needs
		// another call here.
		barcodeView.decodeSingle(this);
	}

	@Override
	protected void onDestroyView(@NonNull View view) {
		viewModel.setScanListener(null);
		pageOutOfFocus();
		super.onDestroyView(view);
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		// The parent must implement SelectedPageDelegate, or this cast throws a
		// ClassCastException. The camera resumes only when its own tab is selected, so a page the
		// pager has hidden does not hold the camera.
		selectedPageDelegate = (SelectedPageDelegate) getParentController();
		if (selectedPageDelegate != null && selectedPageDelegate.getSelectedPageIndex() == CheckinParentController.CAMERA_TAB_INDEX) {
			pageInFocus();
		}
	}

	@Override
	protected void onActivityResumed(@NonNull Activity activity) {
		super.onActivityResumed(activity);

		// Returning from a denied permission request does not ask again.
		if (!permissionDenied && selectedPageDelegate != null && selectedPageDelegate.getSelectedPageIndex() == CheckinParentController.CAMERA_TAB_INDEX) {
			pageInFocus();
		}
	}

	@Override
	protected void onActivityPaused(@NonNull Activity activity) {
		super.onActivityPaused(activity);
		pageOutOfFocus();

		// The error dialog from onScanFailed is dismissed whenever the host activity pauses.
		if (errorDialog != null) {
			errorDialog.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The failed screen can send back a tab to switch to. The extra defaults to the camera
		// index, so without it the page stays put. NFC is flagged before selectPage runs.
		if (requestCode == CheckinFailedActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			int selectedTab = data.getIntExtra(NavArgs.SELECTED_TAB, CheckinParentController.CAMERA_TAB_INDEX);
			if (selectedTab != CheckinParentController.CAMERA_TAB_INDEX) {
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
		return R.layout.controller_camera_scan;
	}

	@Override
	public void pageInFocus() {
		setOptionsMenuHidden(false);
		// barcodeView is null before onViewCreated. After resume, checkCameraPermission re-arms
		// decodeSingle for the next barcode.
		if (barcodeView != null) {
			barcodeView.resume();
			checkCameraPermission();
		}
	}

	@Override
	public void pageOutOfFocus() {
		setOptionsMenuHidden(true);
		// Clearing the flag lets the permission be asked again the next time the page gains focus.
		permissionDenied = false;
		// Pausing the camera turns the torch off.
		torchStatus = false;
		if (barcodeView != null) {
			barcodeView.pause();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The flash item exists only on devices that report FEATURE_CAMERA_FLASH, so the toggle
		// below is reachable only there.
		if (hasFlash()) {
			inflater.inflate(R.menu.menu_checkin, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_flash) {
			// The icon shows what the next tap will do: with the torch on, it shows the flash-off
			// icon.
			if (torchStatus) {
				barcodeView.setTorchOff();
				item.setIcon(R.drawable.ic_nav_flash_on);
				torchStatus = false;
			} else {
				barcodeView.setTorchOn();
				item.setIcon(R.drawable.ic_nav_flash_off);
				torchStatus = true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onScanSucceeded(ScanResponse response) {
		// The camera is paused and not re-armed here. Scanning resumes when the activity comes
		// back and this tab is still selected.
		barcodeView.setTorchOff();
		pageOutOfFocus();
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
		// An HTTP 403 logs the user out. An ApiException opens the failed screen with its message.
		// Any other error shows a general dialog while the camera stays open, and pressing OK or
		// cancelling re-arms the decoder.
		if (error instanceof HttpException && ((HttpException) error).code() == NavArgs.HTTP_FORBIDDEN_ERROR_CODE) {
			barcodeView.setTorchOff();
			pageOutOfFocus();
			getActivity().setResult(NavArgs.RESULT_LOGOUT_USER);
			getActivity().finish();
		} else if (error instanceof ApiException) {
			barcodeView.setTorchOff();
			pageOutOfFocus();
			Intent intent = new Intent(getApplicationContext(), CheckinFailedActivity.class);
			intent.putExtra(NavArgs.SELECTED_TAB, CheckinParentController.CAMERA_TAB_INDEX);
			intent.putExtra(NavArgs.SCAN_ERROR_MESSAGE, error.getMessage());
			startActivityForResult(intent, CheckinFailedActivity.REQUEST_CODE);
		} else {
			errorDialog = new AlertDialog.Builder(getActivity())
					.setCancelable(true)
					.setTitle(R.string.error)
					.setMessage(R.string.general_error)
					.setPositiveButton(R.string.alert_ok, (dialog, which) -> {
						dialog.dismiss();
						checkCameraPermission();
					})
					.setOnCancelListener(dialog -> checkCameraPermission())
					.show();
		}
	}

	@Override
	public void possibleResultPoints(List<ResultPoint> resultPoints) {
		// Not needed!
	}

	private boolean hasFlash() {
		return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	@Override
	public void barcodeResult(BarcodeResult result) {
		// The optional ticket type and addon ids go only with a check-in, never with a plain scan.
		if (isScan) {
			viewModel.scanTicket(result.getText());
		} else {
			viewModel.checkinTicket(result.getText(), ticketTypeId, addonId);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == CAMERA_PERMISSION_REQUEST) {
			// The permission counts as denied unless there is exactly one result and it is
			// granted, so an empty result array counts as denied.
			permissionDenied = !(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
			if (!permissionDenied) {
				initScan();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
