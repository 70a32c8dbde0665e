/*
 * Wraps one ticket type for a row of the list, and derives its addon label and whether its addons
 * can be opened from the size of the type's addon list.
 */
package net.zenvevik.oveit.ui.tickettype;

import android.databinding.Bindable;

import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.oveit.models.TicketType;

/**
 * One row of the ticket types screen.
 */
public class TicketTypeItemViewModel extends ObservableViewModel {

    private TicketType ticketType;

    public TicketTypeItemViewModel(TicketType ticketType) {
        this.ticketType = ticketType;
    }

    @Bindable
    public String getTotalAddonsString() {
        // Worded like the event row's ticket type count: "1 addon", "2 addons".
        if (ticketType.getAddonList().size() > 1)
            return ticketType.getAddonList().size() + " addons";
        else
            return ticketType.getAddonList().size() + " addon";
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    /**
     * The addon list must be non-null, since size() is called on it directly.
     */
    public boolean hasAddons() {
        return ticketType.getAddonList().size() > 0;
    }
}
