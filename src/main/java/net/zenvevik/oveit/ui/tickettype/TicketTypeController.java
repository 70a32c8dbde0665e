/*
 * Lists one event's ticket types and offers three ways on: a check-in for the whole event, a
 * check-in limited to one type, or that type's addons screen pushed on the same router. Each type
 * is wrapped once in a TicketTypeItemViewModel in the constructor, and a logout result from
 * check-in returns to InitActivity.
 */
package net.zenvevik.oveit.ui.tickettype;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.databinding.ControllerTicketTypesBinding;
import net.zenvevik.oveit.models.Event;
import net.zenvevik.oveit.models.TicketType;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.NoViewModel;
import net.zenvevik.oveit.ui.checkin.CheckinActivity;
import net.zenvevik.oveit.ui.eventlist.EventItemViewModel;
import net.zenvevik.oveit.ui.init.InitActivity;
import net.zenvevik.oveit.ui.ticketaddon.TicketAddonController;

/**
 * The ticket types of one event: check in for the whole event, with one type, or open a type's
 * addons. The event is kept in the args, so Conductor can rebuild this controller.
 */
public class TicketTypeController extends BindingController<ControllerTicketTypesBinding, NoViewModel> {

    private final Event event;
    private final List<TicketTypeItemViewModel> ticketTypeItemViewModelList = new ArrayList<>();

    public TicketTypeController(Event event) {
        this(argsOf(event));
    }

    /**
     * Expects the event's ticket type list to be non-null; each entry gets one row model, in list
     * order.
     */
    public TicketTypeController(Bundle args) {
        super(args);
        event = args.getParcelable(NavArgs.EVENT);
        for (TicketType ticketType : event.getTicketTypeList()) {
            ticketTypeItemViewModelList.add(new TicketTypeItemViewModel(ticketType));
        }
    }

    private static Bundle argsOf(Event event) {
        Bundle args = new Bundle();
        args.putParcelable(NavArgs.EVENT, event);
        return args;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Builds a throwaway EventItemViewModel per call, so the answer follows the same rule the
     * event list uses.
     */
    public boolean isPerpetualEvent() {
        return new EventItemViewModel(event).isPerpetualEvent();
    }

    public String getEventTime() {
        // Formatted as on the event list.
        return new EventItemViewModel(event).getEventTime();
    }

    @Bindable
    public List<TicketTypeItemViewModel> getTicketTypeItemViewModelList() {
        return ticketTypeItemViewModelList;
    }

    /**
     * Sends only the event name, with no type or addon id, so the check-in is for the event as a
     * whole.
     */
    public void onGeneralTicketCheckin(View view) {
        Intent intent = new Intent(getActivity(), CheckinActivity.class);
        intent.putExtra(NavArgs.EVENT_NAME, event.getName());
        startActivityForResult(intent, CheckinActivity.REQUEST_CODE);
    }

    /**
     * Adds the type id but no addon id, giving a check-in limited to this ticket type.
     */
    public void onTicketTypeCheckinClicked(TicketType ticketType) {
        Intent intent = new Intent(getActivity(), CheckinActivity.class);
        intent.putExtra(NavArgs.EVENT_NAME, event.getName());
        intent.putExtra(NavArgs.EVENT_TYPE_ID, ticketType.getId());
        startActivityForResult(intent, CheckinActivity.REQUEST_CODE);
    }

    /**
     * Pushes the addons screen on top of this one; the same horizontal handler is set for push and
     * pop, so both directions slide sideways.
     */
    public void onTicketAddonsClicked(TicketType ticketType) {
        getRouter().pushController(
                RouterTransaction.with(
                        new TicketAddonController(event, ticketType))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
        );
    }

    /**
     * Checks only the result code; finishing the host after starting InitActivity keeps the back
     * key from returning to this screen.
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
        return R.layout.controller_ticket_types;
    }
}
