/*
 * Sends a ticket code to ScanService, either as a check-in with optional ticket type and addon ids
 * or as a plain scan. It reports the outcome to one ScanListener. The bindable working flag is
 * true while a request is in flight, so bound views can show progress.
 */
package net.zenvevik.oveit.ui.checkin.camera;

import android.databinding.Bindable;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.services.ScanService;

public class CameraViewModel extends BindingViewModel {
	private final ScanService scanService;

	/**
	 * Only one listener is held. The controller sets it and clears it to null; while it is null,
	 * results are dropped but still logged.
	 */
	private ScanListener scanListener;
	private boolean working;

	interface ScanListener {
		void onScanSucceeded(ScanResponse response);

		void onScanFailed(Throwable error);
	}

	@Inject
	public CameraViewModel(ScanService scanService) {
		this.scanService = scanService;
	}

	public void checkinTicket(String code, @Nullable Integer ticketTypeId, @Nullable Integer addonId) {
		setWorking(true);
		scanService.checkinTicket(code, ticketTypeId, addonId).subscribe(scanResponse -> {
			// The listener runs before working goes false, so the flag still reads true inside the
			// callback.
			if (scanListener != null) scanListener.onScanSucceeded(scanResponse);
			setWorking(false);
		}, throwable -> {
			// Errors reach the listener first and are then logged; the flag is reset on both
			// paths.
			if (scanListener != null) scanListener.onScanFailed(throwable);
			Logger.e(throwable);
			setWorking(false);
		});
	}

	public void scanTicket(String code) {
		setWorking(true);
		scanService.scanTicket(code).subscribe(scanResponse -> {
			if (scanListener != null) scanListener.onScanSucceeded(scanResponse);
			setWorking(false);
		}, throwable -> {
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
