/*
 * Parcelable event of the seller, filled from JSON by Gson, with its ticket types held as a nested
 * list. The Parcel layout is name, location, the start date as epoch milliseconds or -1, then a
 * marker byte and the ticket type list. The constructor reads the same fields in the same order,
 * so any change to one side needs the same change to the other.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An event of the seller. A null start date marks a perpetual event.
 */
public class Event implements Parcelable {
    @SerializedName("name") private String name;
    @SerializedName("location") private String location;
    @SerializedName("start_date") private Date startDate;
    @SerializedName("ticket_types") private List<TicketType> ticketTypeList;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartDate() {
        return startDate;
    }

    public List<TicketType> getTicketTypeList() {
        return ticketTypeList;
    }

    protected Event(Parcel in) {
        name = in.readString();
        location = in.readString();
        // -1 stands for a null date.
        long tmpStartDate = in.readLong();
        startDate = tmpStartDate != -1 ? new Date(tmpStartDate) : null;
        // Marker 0x01 means a list follows; 0x00 brings the list back as null rather than empty.
        if (in.readByte() == 0x01) {
            ticketTypeList = new ArrayList<TicketType>();
            // Each ticket type is rebuilt by readList using TicketType's class loader.
            in.readList(ticketTypeList, TicketType.class.getClassLoader());
        } else {
            ticketTypeList = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(location);
        // Writes -1 in place of a null start date, so a perpetual event comes back with a null
        // start date.
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
        if (ticketTypeList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(ticketTypeList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
