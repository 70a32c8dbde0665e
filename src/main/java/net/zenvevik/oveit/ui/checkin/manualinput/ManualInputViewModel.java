/*
 * Sends a typed ticket code to ScanService, as a check-in with optional ids or as a plain scan. It
 * tells a single optional ScanListener the result and keeps a bindable working flag for views
 * bound to it.
 */
package net.zenvevik.oveit.ui.checkin.manualinput;

import android.databinding.Bindable;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.services.ScanService;

/**
 * Same request flow as CameraViewModel.
 */
public class ManualInputViewModel extends BindingViewModel {
	private final ScanService scanService;

	/**
	 * Only one listener is held. The controller sets it and clears it to null; while it is null,
	 * results are dropped, but errors are still logged and the flag still resets.
	 */
	private ScanListener scanListener;
	private boolean working;

	interface ScanListener {
		void onScanSucceeded(ScanResponse response);

		void onScanFailed(Throwable error);
	}

	@Inject
	public ManualInputViewModel(ScanService scanService) {
		this.scanService = scanService;
	}

	public void checkinTicket(String ticketCode, @Nullable Integer ticketTypeId, @Nullable Integer addonId) {
		// working turns true before the request starts. It turns false after the listener is told,
		// on success and on error alike, so during the callback it still reads true.
		setWorking(true);
		scanService.checkinTicket(ticketCode, ticketTypeId, addonId).subscribe(scanResponse -> {
			if (scanListener != null) scanListener.onScanSucceeded(scanResponse);
			setWorking(false);
		}, throwable -> {
			if (scanListener != null) scanListener.onScanFailed(throwable);
			Logger.e(throwable);
			setWorking(false);
		});
	}

	public void scanTicket(String ticketCode) {
		setWorking(true);
		scanService.scanTicket(ticketCode).subscribe(scanResponse -> {
			if (scanListener != null) scanListener.onScanSucceeded(scanResponse);
			setWorking(false);
		}, throwable -> {
			// The listener sees the error before it is logged.
			if (scanListener != null) scanListener.onScanFailed(throwable);
			Logger.e(throwable);
			setWorking(false);
		});
	}

	@Bindable
	public boolean isWorking() {
		return working;
	}

	private void setWorking(boolean working) {
		this.working = working;
		// binding id of the "working" property
		notifyPropertyChanged(BR.working);
	}

	public void setScanListener(ScanListener listener) {
		this.scanListener = listener;
	}
}
