/*
 * One named attendee form field, read from the JSON "name" key and passed through a Parcel as just
 * that single string.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttendeeField implements Parcelable {
    @SerializedName("name") private String name;

    public String getName() {
        return name;
    }

    /**
     * Reads back the one string that writeToParcel writes; a null name goes out and comes back as
     * null.
     */
    protected AttendeeField(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when a list of fields is read back, so that each AttendeeField is rebuilt from its
     * Parcel.
     */
    public static final Parcelable.Creator<AttendeeField> CREATOR = new Parcelable.Creator<AttendeeField>() {
        @Override
        public AttendeeField createFromParcel(Parcel in) {
            return new AttendeeField(in);
        }

        @Override
        public AttendeeField[] newArray(int size) {
            return new AttendeeField[size];
        }
    };
}
