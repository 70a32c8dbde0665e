/*
 * Holds a ticket type's id, name and list of addons from JSON, and writes them to a Parcel. The
 * addon list goes after a one-byte flag, so a null list and an empty list come back apart: null
 * stays null, and empty becomes a new empty ArrayList.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketType implements Parcelable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("addons") private List<TicketAddon> addonList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TicketAddon> getAddonList() {
        return addonList;
    }

    protected TicketType(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // 0x01 means a list follows, 0x00 means null.
        if (in.readByte() == 0x01) {
            addonList = new ArrayList<TicketAddon>();
            // readList fills the fresh list, using TicketAddon's class loader to find the CREATOR
            // of each stored addon.
            in.readList(addonList, TicketAddon.class.getClassLoader());
        } else {
            addonList = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The flag byte has to come before the list, because the reading constructor decides from
        // it whether a list follows.
        if (addonList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(addonList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TicketType> CREATOR = new Parcelable.Creator<TicketType>() {
        @Override
        public TicketType createFromParcel(Parcel in) {
            return new TicketType(in);
        }

        @Override
        public TicketType[] newArray(int size) {
            return new TicketType[size];
        }
    };
}
