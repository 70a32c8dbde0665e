/*
 * Shows one ticket type's addons as a bound list and starts CheckinActivity for the choice made.
 * The constructor wraps each addon of the type in a TicketAddonItemViewModel once, and the same
 * list object is handed to the layout on every call. Both check-in paths go through startCheckin,
 * and a logout result from the check-in screen replaces this activity with InitActivity.
 */
package net.zenvevik.oveit.ui.ticketaddon;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerTicketAddonsBinding;
import net.zenvevik.oveit.models.Event;
import net.zenvevik.oveit.models.TicketAddon;
import net.zenvevik.oveit.models.TicketType;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.NoViewModel;
import net.zenvevik.oveit.ui.checkin.CheckinActivity;
import net.zenvevik.oveit.ui.eventlist.EventItemViewModel;
import net.zenvevik.oveit.ui.init.InitActivity;

/**
 * The addons of one ticket type: check in with the type, or with the type and one addon. Event
 * and type are kept in the args, so Conductor can rebuild this controller.
 */
public class TicketAddonController extends BindingController<ControllerTicketAddonsBinding, NoViewModel> {

    private final Event event;
    private final TicketType ticketType;
    private final List<TicketAddonItemViewModel> ticketAddonItemViewModelList = new ArrayList<>();

    public TicketAddonController(Event event, TicketType ticketType) {
        this(argsOf(event, ticketType));
    }

    /**
     * Expects a ticket type whose addon list is non-null, because the loop reads it without a
     * check; an empty list just gives no rows.
     */
    public TicketAddonController(Bundle args) {
        super(args);
        event = args.getParcelable(NavArgs.EVENT);
        ticketType = args.getParcelable(NavArgs.TICKET_TYPE);
        for (TicketAddon addon : ticketType.getAddonList()) {
            ticketAddonItemViewModelList.add(new TicketAddonItemViewModel(addon));
        }
    }

    private static Bundle argsOf(Event event, TicketType ticketType) {
        Bundle args = new Bundle();
        args.putParcelable(NavArgs.EVENT, event);
        args.putParcelable(NavArgs.TICKET_TYPE, ticketType);
        return args;
    }

    public Event getEvent() {
        return event;
    }

    public String getEventTime() {
        // Formatted as on the event list.
        return new EventItemViewModel(event).getEventTime();
    }

    @Bindable
    public TicketType getTicketType() {
        return ticketType;
    }

    @Bindable
    public List<TicketAddonItemViewModel> getTicketAddonItemViewModelList() {
        return ticketAddonItemViewModelList;
    }

    /**
     * Passes no addon, so the check-in covers the ticket type alone.
     */
    public void onGeneralCheckin(View view) {
        startCheckin(null);
    }

    /**
     * Shaped like OnItemClickedListener.onItemClicked; item must be a TicketAddonItemViewModel
     * from this list, or the cast fails.
     */
    public void onTicketAddonClicked(View view, Object item, int position) {
        startCheckin(((TicketAddonItemViewModel) item).getAddon());
    }

    private void startCheckin(TicketAddon addon) {
        Intent intent = new Intent(getActivity(), CheckinActivity.class);
        intent.putExtra(NavArgs.EVENT_NAME, event.getName());
        intent.putExtra(NavArgs.EVENT_TYPE_ID, ticketType.getId());
        // A type-only check-in sends no ADDON_ID extra at all, rather than a placeholder id.
        if (addon != null) {
            intent.putExtra(NavArgs.ADDON_ID, addon.getId());
        }
        startActivityForResult(intent, CheckinActivity.REQUEST_CODE);
    }

    /**
     * Only the result code is checked, so a logout from any request this controller started leads
     * back to login. Finishing the host activity after starting InitActivity keeps the back key
     * from returning here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check-in screen reports that the session is over: back to the login screen.
        if (resultCode == NavArgs.RESULT_LOGOUT_USER) {
            startActivity(new Intent(getActivity(), InitActivity.class));
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int onSelectLayout() {
        return R.layout.controller_ticket_addons;
    }
}
