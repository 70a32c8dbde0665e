/*
 * Holds the scan screen's bindable state and runs its server calls through ScanService. Each call
 * sets working, subscribes, and on error forwards to the delegate if one is set, logs, and clears
 * working. A check-in result replaces the whole ScanResponse, while a successful pairing records
 * the tag, marks the ticket paired and ends scanning. setScanResponse rebuilds the add-on rows and
 * refreshes the derived values such as dates and the checked-in flag. It must run before
 * checkinTicket, pairRfid or any getter that reads scanResponse.
 */
package net.zenvevik.oveit.ui.checkin.scan;

import android.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.fuse.databinding.BindingViewModel;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.models.Checkin;
import net.zenvevik.oveit.models.TicketAddon;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.services.ScanService;
import net.zenvevik.oveit.services.Storage;

public class ScanViewModel extends BindingViewModel {

    private final ScanService scanService;
    private final Storage storage;
    /**
     * The English locale keeps month names the same on every device, and the quoted text is
     * printed literally, e.g. "05 Mar 2021, starting at 18:30".
     */
    private final SimpleDateFormat dateFormatStarting =
            new SimpleDateFormat("dd MMM yyyy', starting at 'HH:mm", Locale.ENGLISH);
    private final SimpleDateFormat dateFormatCheckedIn =
            new SimpleDateFormat("dd MMM yyyy', 'HH:mm", Locale.ENGLISH);

    @Bindable
    private boolean scanning;
    @Bindable
    private boolean working;
    @Bindable
    private boolean paired;
    @Bindable
    private String rfid;
    @Bindable
    private ScanResponse scanResponse;
    @Bindable
    private int activeAddonsCount;
    @Bindable
    private List<TicketAddonViewModel> addonViewModels = new ArrayList<>();

    /**
     * The delegate may be null, so every error callback checks it before use.
     */
    private Delegate delegate;

    @Inject
    public ScanViewModel(ScanService scanService, Storage storage) {
        this.scanService = scanService;
        this.storage = storage;
    }

    public void checkinTicket(Integer addonId) {
        setWorking(true);
        // The ticket code and ticket type ID come from the current response. A null addonId checks
        // in the ticket itself.
        scanService.checkinTicket(scanResponse.getTicket().getCode(),
                        scanResponse.getTicketType().getId(), addonId)
                .subscribe(
                        result -> {
                            // The server's response replaces the whole state, so add-ons, dates
                            // and the shown RFID are all recomputed.
                            setScanResponse(result);
                            setWorking(false);
                        },
                        err -> {
                            if (delegate != null) {
                                delegate.onApiError(err);
                            }
                            Logger.e(err);
                            setWorking(false);
                        }
                );
    }

    public void pairRfid(String rfid) {
        setWorking(true);
        scanService.pairRfid(scanResponse.getTicket().getCode(), rfid)
                .subscribe(
                        result -> {
                            // An unsuccessful result that is not an error changes nothing except
                            // working, so scanning stays true and the activity keeps receiving
                            // tags.
                            if (result.isSuccess()) {
                                setRfid(rfid);
                                setPaired(true);
                                setScanning(false);
                            }
                            setWorking(false);
                        },
                        err -> {
                            if (delegate != null) {
                                delegate.onApiError(err);
                            }
                            Logger.e(err);
                            setWorking(false);
                        }
                );
    }

    /**
     * Each add-on's uses are counted from check-ins carrying its ID. For example, an add-on with
     * ID 7 allowing 2 uses, and check-ins with add-on IDs [7, null, 7], gets 2 uses and is counted
     * as inactive.
     */
    private void setupAddons(ScanResponse scanResponse) {
        addonViewModels.clear();
        int activeAddons = 0;

        for (TicketAddon addon : scanResponse.getTicketType().getAddonList()) {
            int uses = 0;
            for (Checkin checkin : scanResponse.getCheckins()) {
                // Check-ins without an add-on ID belong to the ticket. They are skipped before the
                // boxed ID is compared.
                if (checkin.getAddonId() != null && checkin.getAddonId() == addon.getId()) {
                    uses++;
                }
            }
            TicketAddonViewModel addonViewModel = new TicketAddonViewModel(addon, uses);
            if (addonViewModel.isActive()) {
                activeAddons++;
            }
            addonViewModels.add(addonViewModel);
        }

        setActiveAddonsCount(activeAddons);
        // The list was changed in place rather than replaced, so the binding is notified
        // explicitly.
        notifyPropertyChanged(BR.addonViewModels);
    }

    @Bindable
    public String getStartingDate() {
        // An event without a start date yields an empty string instead of formatting a null date.
        return isPerpetualEvent() ? "" : dateFormatStarting.format(scanResponse.getEvent().getStartDate());
    }

    @Bindable
    public String getCheckedInDate() {
        // The first check-in without an add-on, which is the ticket's own check-in, is preferred.
        if (!Lists.isNullOrEmpty(scanResponse.getCheckins())) {
            for (Checkin checkin : scanResponse.getCheckins()) {
                if (checkin.getAddonId() == null) {
                    return dateFormatCheckedIn.format(checkin.getDate());
                }
            }
        }

        // If every check-in is for an add-on, the first one's date is shown instead.
        if (!Lists.isNullOrEmpty(scanResponse.getCheckins())) {
            return dateFormatCheckedIn.format(scanResponse.getCheckins().get(0).getDate());
        }

        return "";
    }

    public int getActiveAddonsCount() {
        return activeAddonsCount;
    }

    private void setActiveAddonsCount(int activeAddonsCount) {
        this.activeAddonsCount = activeAddonsCount;
        notifyPropertyChanged(BR.activeAddonsCount);
    }

    @Bindable
    public boolean isCheckedIn() {
        return !Lists.isNullOrEmpty(scanResponse.getCheckins());
    }

    public boolean isPerpetualEvent() {
        return scanResponse.getEvent().getStartDate() == null;
    }

    public ScanResponse getScanResponse() {
        return scanResponse;
    }

    /**
     * Add-on rows are rebuilt before the change notifications, so bound views read the new counts.
     */
    public void setScanResponse(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
        setupAddons(scanResponse);

        // The most recent RFID code is the one shown
        if (scanResponse.getRfidCodes() != null && scanResponse.getRfidCodes().size() > 0) {
            setPaired(true);
            Collections.sort(scanResponse.getRfidCodes(), (t1, t2) ->
                    t1.getDate().compareTo(t2.getDate()));
            setRfid(scanResponse.getRfidCodes().get(scanResponse.getRfidCodes().size() - 1).getCode());
        }

        notifyPropertyChanged(BR.scanResponse);
        notifyPropertyChanged(BR.checkedIn);
        notifyPropertyChanged(BR.checkedInDate);
        notifyPropertyChanged(BR.startingDate);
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

    public List<TicketAddonViewModel> getAddonViewModels() {
        return addonViewModels;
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

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public long getSellerId() {
        // This returns -1 when no seller ID has been stored.
        return storage.getLong(AuthService.SELLER_ID_KEY, -1L);
    }

    /**
     * ScanActivity implements this to receive errors from checkinTicket and pairRfid.
     */
    interface Delegate {
        void onApiError(Throwable e);
    }
}
