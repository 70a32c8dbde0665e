/*
 * Holds a ticket's code and series from the JSON keys of the same names, and writes them to a
 * Parcel as two strings, code first, which the Parcel constructor reads back in that order.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScanTicket implements Parcelable {
    @SerializedName("code") private String code;
    @SerializedName("series") private String series;

    public String getCode() {
        return code;
    }

    public String getSeries() {
        return series;
    }

    protected ScanTicket(Parcel in) {
        code = in.readString();
        series = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(series);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel rebuilds a ticket through the protected constructor; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ScanTicket> CREATOR = new Parcelable.Creator<ScanTicket>() {
        @Override
        public ScanTicket createFromParcel(Parcel in) {
            return new ScanTicket(in);
        }

        @Override
        public ScanTicket[] newArray(int size) {
            return new ScanTicket[size];
        }
    };
}
