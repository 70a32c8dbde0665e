/*
 * Wraps one addon so a bound list row can reach it; the addons screen unwraps it again with
 * getAddon when a row is clicked.
 */
package net.zenvevik.oveit.ui.ticketaddon;

import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.oveit.models.TicketAddon;

/**
 * One row of the addons screen.
 */
public class TicketAddonItemViewModel extends ObservableViewModel {

    private TicketAddon addon;

    public TicketAddonItemViewModel(TicketAddon addon) {
        this.addon = addon;
    }

    public TicketAddon getAddon() {
        return addon;
    }
}
