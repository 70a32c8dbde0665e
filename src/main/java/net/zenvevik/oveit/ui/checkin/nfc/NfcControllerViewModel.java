/*
 * Runs NFC scan and check-in requests through ScanService and reports each outcome to a single
 * ScanListener, keeping a bindable working flag true while a request is in flight. The listener
 * runs before working is cleared, so it still sees working as true.
 */
package net.zenvevik.oveit.ui.checkin.nfc;

import android.databinding.Bindable;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.services.ScanService;

public class NfcControllerViewModel extends BindingViewModel {

    private final ScanService scanService;

    /**
     * The controller clears this in onDestroyView; with no listener, a success is dropped and a
     * failure is only logged.
     */
    private ScanListener scanListener;

    private boolean working;

    @Inject
    public NfcControllerViewModel(ScanService scanService) {
        this.scanService = scanService;
    }

    /**
     * ticketTypeId and addonId are null when the page got no such arguments, and they are passed
     * on as they are.
     */
    public void checkinNfcTicket(String nfcData, Integer ticketTypeId, Integer addonId) {
        setWorking(true);
        // working is reset on every outcome, even with no listener.
        scanService.checkinNfcTicket(nfcData, ticketTypeId, addonId)
                .subscribe(response -> {
                    if (scanListener != null) {
                        scanListener.onScanSucceeded(response);
                    }
                    setWorking(false);
                }, throwable -> {
                    if (scanListener != null) {
                        scanListener.onScanFailed(throwable);
                    }
                    Logger.e(throwable);
                    setWorking(false);
                });
    }

    /**
     * Same flow as checkinNfcTicket, but only the tag data is sent.
     */
    public void scanNfcTicket(String nfcData) {
        setWorking(true);
        scanService.scanNfcTicket(nfcData)
                .subscribe(response -> {
                    if (scanListener != null) {
                        scanListener.onScanSucceeded(response);
                    }
                    setWorking(false);
                }, throwable -> {
                    if (scanListener != null) {
                        scanListener.onScanFailed(throwable);
                    }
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
        notifyPropertyChanged(BR.working);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Errors arrive as raw Throwables so the implementer can tell HTTP errors from API errors.
     */
    interface ScanListener {
        void onScanSucceeded(ScanResponse scanResponse);

        void onScanFailed(Throwable error);
    }

}
