/*
 * Parcelable check-in record with an optional addon id and a date, both read from JSON. In a
 * Parcel it is written as a marker byte, then the int only when the id is present, then the date
 * as epoch milliseconds.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One check-in of a ticket. A null addon id is the check-in of the ticket itself.
 */
public class Checkin implements Parcelable {
    @SerializedName("addon_id") private Integer addonId;
    @SerializedName("date") private Date date;

    public Integer getAddonId() {
        return addonId;
    }

    public Date getDate() {
        return date;
    }

    protected Checkin(Parcel in) {
        // A marker byte keeps a null addon id apart from any id.
        if (in.readByte() == 0x00) {
            addonId = null;
        } else {
            addonId = in.readInt();
        }
        // A stored -1 becomes a null date; any other value is read as milliseconds since the
        // epoch.
        long tmpDate = in.readLong();
        date = tmpDate != -1 ? new Date(tmpDate) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte tells the reader whether an int follows, so a null id takes only that
        // byte.
        if (addonId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(addonId);
        }
        // Writes -1 for a null date, the value the constructor checks for; this must stay after
        // the marker byte and the int.
        dest.writeLong(date != null ? date.getTime() : -1L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Checkin> CREATOR = new Parcelable.Creator<Checkin>() {
        @Override
        public Checkin createFromParcel(Parcel in) {
            return new Checkin(in);
        }

        @Override
        public Checkin[] newArray(int size) {
            return new Checkin[size];
        }
    };
}
