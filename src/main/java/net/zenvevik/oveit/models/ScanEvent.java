/*
 * Holds an event's name, location and start date as Gson reads them through the serialized keys,
 * and carries them between Android components in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order: name, location, then the start date as epoch
 * milliseconds.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The event of a scanned ticket. A null start date marks a perpetual event.
 */
public class ScanEvent implements Parcelable {
    @SerializedName("name") private String name;
    @SerializedName("location") private String location;
    @SerializedName("start_date") private Date startDate;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; reordering either side
     * would swap the two strings and misread the date.
     */
    protected ScanEvent(Parcel in) {
        name = in.readString();
        location = in.readString();
        // -1 stands for a null date.
        long tmpStartDate = in.readLong();
        startDate = tmpStartDate != -1 ? new Date(tmpStartDate) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(location);
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ScanEvent> CREATOR = new Parcelable.Creator<ScanEvent>() {
        @Override
        public ScanEvent createFromParcel(Parcel in) {
            return new ScanEvent(in);
        }

        @Override
        public ScanEvent[] newArray(int size) {
            return new ScanEvent[size];
        }
    };
}
