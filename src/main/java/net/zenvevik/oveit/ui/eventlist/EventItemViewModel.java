/*
 * Wraps one Event for a list row and exposes what the row binds to: a ticket-type count label,
 * whether the event has ticket types, whether it has no start date, and its formatted start time.
 */
package net.zenvevik.oveit.ui.eventlist;

import android.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.zenvevik.fuse.databinding.ObservableViewModel;
import net.zenvevik.oveit.models.Event;

public class EventItemViewModel extends ObservableViewModel {

    private Event event;

    public EventItemViewModel(Event event) {
        this.event = event;
    }

    @Bindable
    public String getTotalTicketTypeString() {
        // Only counts above one take the plural, so 3 gives "3 active ticket types" and 1 gives "1
        // active ticket type".
        if(event.getTicketTypeList().size()>1)
            return event.getTicketTypeList().size() + " active ticket types";
        else
            return event.getTicketTypeList().size() + " active ticket type";
    }

    public Event getEvent() {
        return event;
    }

    public boolean hasTicketTypes() {
        return event.getTicketTypeList().size() > 0;
    }

    public boolean isPerpetualEvent() {
        return event.getStartDate() == null;
    }

    public String getEventTime() {
        // The pattern gives day, short English month, four-digit year, the literal "starting at",
        // then 24-hour time. Locale.ENGLISH keeps month names in English whatever the device
        // locale, and a formatter is built on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, 'starting at' HH:mm", Locale.ENGLISH);
        return event.getStartDate() == null ? "" : simpleDateFormat.format(event.getStartDate());
    }
}
