/*
 * Carries an order id mapped from the JSON key "id", and passes it through a Parcel as a single
 * int, which the protected constructor called by CREATOR reads back.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The order a scanned ticket belongs to.
 */
public class ScanOrder implements Parcelable {
    @SerializedName("id") private int id;

    public int getId() {
        return id;
    }

    protected ScanOrder(Parcel in) {
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ScanOrder> CREATOR = new Parcelable.Creator<ScanOrder>() {
        @Override
        public ScanOrder createFromParcel(Parcel in) {
            return new ScanOrder(in);
        }

        @Override
        public ScanOrder[] newArray(int size) {
            return new ScanOrder[size];
        }
    };
}
