/*
 * Holds the server's reply to a scan or check-in. Gson fills it from JSON keys, and it is
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order. Each list is preceded by a marker
 * byte, so a null list and an empty list stay distinct after the round trip.
 */
package net.zenvevik.oveit.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.oveit.models.Attendee;
import net.zenvevik.oveit.models.Checkin;
import net.zenvevik.oveit.models.ScanEvent;
import net.zenvevik.oveit.models.ScanOrder;
import net.zenvevik.oveit.models.ScanTicket;
import net.zenvevik.oveit.models.TicketRfid;
import net.zenvevik.oveit.models.TicketType;

public class ScanResponse implements Parcelable {
    /**
     * Stays false when the "ok" key is missing from the JSON.
     */
    @SerializedName("ok") private boolean success;
    @SerializedName("error") private String errorMessage;
    @SerializedName("ticket") private ScanTicket ticket;
    @SerializedName("ticket_type") private TicketType ticketType;
    @SerializedName("event") private ScanEvent event;
    @SerializedName("order") private ScanOrder order;
    @SerializedName("checkins") private List<Checkin> checkins;
    @SerializedName("rfid_codes") private List<TicketRfid> rfidCodes;
    @SerializedName("attendee") private Attendee attendee;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ScanTicket getTicket() {
        return ticket;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public ScanEvent getEvent() {
        return event;
    }

    public ScanOrder getOrder() {
        return order;
    }

    public List<Checkin> getCheckins() {
        return checkins;
    }

    public List<TicketRfid> getRfidCodes() {
        return rfidCodes;
    }

    public Attendee getAttendee() {
        return attendee;
    }

    protected ScanResponse(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false.
        success = in.readByte() != 0;
        errorMessage = in.readString();
        // readValue gives back null where writeValue was given null, so any nested object may be
        // null here. Passing each type's class loader lets the Parcel rebuild it.
        ticket = (ScanTicket) in.readValue(ScanTicket.class.getClassLoader());
        ticketType = (TicketType) in.readValue(TicketType.class.getClassLoader());
        event = (ScanEvent) in.readValue(ScanEvent.class.getClassLoader());
        order = (ScanOrder) in.readValue(ScanOrder.class.getClassLoader());
        // 0x01 means a list follows. Any other byte leaves the field null, which mirrors the null
        // branch in writeToParcel.
        if (in.readByte() == 0x01) {
            checkins = new ArrayList<Checkin>();
            in.readList(checkins, Checkin.class.getClassLoader());
        } else {
            checkins = null;
        }
        if (in.readByte() == 0x01) {
            rfidCodes = new ArrayList<TicketRfid>();
            in.readList(rfidCodes, TicketRfid.class.getClassLoader());
        } else {
            rfidCodes = null;
        }
        attendee = (Attendee) in.readValue(Attendee.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the success flag, the error, four objects, the checkins marker and
        // list, the rfid marker and list, and the attendee. Any change must be mirrored in the
        // constructor.
        dest.writeByte((byte) (success ? 0x01 : 0x00));
        dest.writeString(errorMessage);
        dest.writeValue(ticket);
        dest.writeValue(ticketType);
        dest.writeValue(event);
        dest.writeValue(order);
        // A null list is written as the single byte 0x00 with no list after it, so the reader
        // restores null rather than an empty list.
        if (checkins == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(checkins);
        }
        if (rfidCodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(rfidCodes);
        }
        dest.writeValue(attendee);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ScanResponse> CREATOR = new Parcelable.Creator<ScanResponse>() {
        @Override
        public ScanResponse createFromParcel(Parcel in) {
            return new ScanResponse(in);
        }

        @Override
        public ScanResponse[] newArray(int size) {
            return new ScanResponse[size];
        }
    };
}
