/*
 * Holds the check-in success state bound to the screen: the scan response, the current RFID code
 * and the paired, scanning and working flags. setScanResponse must come first, because pairRfid
 * and the date getters read the response. pairRfid sends the ticket code and the tag id to
 * ScanService; on a success flag it records the code, marks the ticket paired and ends scanning,
 * and on error it hands the throwable to the Delegate.
 */
package net.zenvevik.oveit.ui.checkin.result;

import android.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.services.ScanService;
import net.zenvevik.oveit.services.Storage;

public class CheckinSucceededViewModel extends BindingViewModel {

    /**
     * Implemented by the activity to show API errors or log out.
     */
    interface Delegate {
        void onApiError(Throwable throwable);
    }

    private final ScanService scanService;
    private final Storage storage;

    private Delegate delegate;

    @Bindable
    private ScanResponse scanResponse;

    @Bindable
    private boolean scanning;

    @Bindable
    private String rfid;

    @Bindable
    private boolean paired;

    @Bindable
    private boolean working;

    /**
     * Two-digit day, English short month, four-digit year, the literal ", starting at ", then
     * 24-hour hours and minutes.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy', starting at 'HH:mm", Locale.ENGLISH);

    @Inject
    public CheckinSucceededViewModel(ScanService scanService, Storage storage) {
        this.scanService = scanService;
        this.storage = storage;
    }

    /**
     * A response whose isSuccess is false only clears working, so scanning and dispatch stay on
     * for another tag.
     */
    public void pairRfid(String rfidCode) {
        setWorking(true);
        scanService.pairRfid(scanResponse.getTicket().getCode(), rfidCode)
                .subscribe(simpleResponse -> {
                    if (simpleResponse.isSuccess()) {
                        setRfid(rfidCode);
                        setPaired(true);
                        setScanning(false);
                    }
                    setWorking(false);
                }, throwable -> {
                    if (delegate != null) {
                        delegate.onApiError(throwable);
                    }
                    Logger.e(throwable);
                    setWorking(false);
                });
    }

    public String getStartingDate() {
        // Empty when the event has no start date.
        return isPerpetualEvent() ? "" :
                simpleDateFormat.format(scanResponse.getEvent().getStartDate());
    }

    /**
     * A null start date is what marks an event as perpetual.
     */
    public boolean isPerpetualEvent() {
        return scanResponse.getEvent().getStartDate() == null;
    }

    public boolean isWorking() {
        return working;
    }

    private void setWorking(boolean working) {
        this.working = working;
        notifyPropertyChanged(BR.working);
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        notifyPropertyChanged(BR.scanning);
    }

    public String getRfid() {
        return rfid;
    }

    private void setRfid(String rfid) {
        this.rfid = rfid;
        notifyPropertyChanged(BR.rfid);
    }

    public boolean isPaired() {
        return paired;
    }

    private void setPaired(boolean paired) {
        this.paired = paired;
        notifyPropertyChanged(BR.paired);
    }

    public ScanResponse getScanResponse() {
        return scanResponse;
    }

    public void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
        // A non-empty code list marks the ticket as already paired; a null or empty list leaves
        // paired and rfid as they are.
        if (scanResponse.getRfidCodes() != null && scanResponse.getRfidCodes().size() > 0) {
            setPaired(true);
            // The most recently paired code is shown
            scanResponse.getRfidCodes().sort((rfid, rfid1) -> rfid.getDate().compareTo(rfid1.getDate()));
            // The sort runs in place, ascending by date, on the list shared with the activity's
            // ScanResponse; e.g. A, then a later B, sorts to [A, B], so B's code is set.
            setRfid(scanResponse.getRfidCodes().get(scanResponse.getRfidCodes().size() - 1).getCode());
        }
        notifyPropertyChanged(BR.scanResponse);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns -1 when no seller id is stored.
     */
    public long getSellerId() {
        return storage.getLong(AuthService.SELLER_ID_KEY, -1);
    }
}
