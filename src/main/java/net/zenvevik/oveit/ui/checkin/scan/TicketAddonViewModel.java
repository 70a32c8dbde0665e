/*
 * Wraps one ticket add-on together with how many times it has been used, for display in the add-on
 * list. A limit of zero uses counts as unlimited in both the status text and isActive.
 */
package net.zenvevik.oveit.ui.checkin.scan;

import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.oveit.models.TicketAddon;

public class TicketAddonViewModel extends ObservableViewModel {

    private TicketAddon ticketAddon;
    /**
     * This count comes from ScanViewModel's tally of check-ins for this add-on.
     */
    private int usedCount;

    public TicketAddonViewModel(TicketAddon ticketAddon, int usedCount) {
        this.ticketAddon = ticketAddon;
        this.usedCount = usedCount;
    }

    public int getTicketAddonId() {
        return ticketAddon.getId();
    }

    public String getName() {
        return ticketAddon.getName();
    }

    public String getUsedCount() {
        return String.valueOf(usedCount);
    }

    public String getMaxUses() {
        return String.valueOf(ticketAddon.getUses());
    }

    // Zero uses means unlimited
    public String getStatusText() {
        // An unlimited add-on shows a fixed symbol instead of a ratio. Otherwise 1 use of 3 reads
        // "1/3".
        if (ticketAddon.getUses() == 0) {
            return "\u221e";
        } else {
            return usedCount + "/" + ticketAddon.getUses();
        }
    }

    public boolean isActive() {
        // For example, a limit of 3 with 3 uses is inactive, while a limit of 0 is always active.
        return ticketAddon.getUses() == 0 || usedCount < ticketAddon.getUses();
    }
}
