/*
 * Holds an addon's id, name and allowed number of uses from JSON, and moves them through a Parcel
 * as int, string, int, in the same order on write and on read.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An addon of a ticket type. uses is how many times it may be checked in; 0 means unlimited.
 */
public class TicketAddon implements Parcelable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("uses") private int uses;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUses() {
        return uses;
    }

    /**
     * Must read id, name and uses in the order writeToParcel writes them, since a Parcel carries
     * no field names.
     */
    protected TicketAddon(Parcel in) {
        id = in.readInt();
        name = in.readString();
        uses = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(uses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TicketType's readList finds this field through TicketAddon's class loader to rebuild each
     * addon of its list.
     */
    public static final Parcelable.Creator<TicketAddon> CREATOR = new Parcelable.Creator<TicketAddon>() {
        @Override
        public TicketAddon createFromParcel(Parcel in) {
            return new TicketAddon(in);
        }

        @Override
        public TicketAddon[] newArray(int size) {
            return new TicketAddon[size];
        }
    };
}
