/*
 * Holds a tag code and its pairing date from JSON, and passes both through a Parcel, writing the
 * date as epoch milliseconds with -1 in place of a null date.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An RFID tag paired with a ticket, and when it was paired.
 */
public class TicketRfid implements Parcelable {
    @SerializedName("code") private String code;
    @SerializedName("date") private Date date;

    public String getCode() {
        return code;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Reads the code, then the long that writeToParcel wrote for the date; both methods must
     * change together, since the Parcel has no field names.
     */
    protected TicketRfid(Parcel in) {
        code = in.readString();
        long tmpDate = in.readLong();
        date = tmpDate != -1 ? new Date(tmpDate) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(date != null ? date.getTime() : -1L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TicketRfid> CREATOR = new Parcelable.Creator<TicketRfid>() {
        @Override
        public TicketRfid createFromParcel(Parcel in) {
            return new TicketRfid(in);
        }

        @Override
        public TicketRfid[] newArray(int size) {
            return new TicketRfid[size];
        }
    };
}
