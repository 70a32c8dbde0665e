/*
 * Gson model for the event list reply: the "events" array fills eventList and "error" fills
 * errorMessage; either stays null when its key is absent.
 */
package net.zenvevik.oveit.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.zenvevik.oveit.models.Event;

public class EventsResponse {
    @SerializedName("error") private String errorMessage;
    @SerializedName("events") private List<Event> eventList;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Event> getEventList() {
        return eventList;
    }
}
