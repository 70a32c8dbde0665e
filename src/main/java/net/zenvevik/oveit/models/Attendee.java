/*
 * Parcelable holder of an attendee's form: parallel lists of fields and answer values, filled by
 * Gson from the JSON keys and carried between screens in a Parcel. Each list is written as a
 * marker byte, followed by the list itself when it is not null. The constructor reads them back in
 * the same order, fields first.
 */
package net.zenvevik.oveit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendee's answers: values.get(i) is the answer to fields.get(i). A value is whatever the
 * JSON holds (a string, a number, null...).
 */
public class Attendee implements Parcelable {
    @SerializedName("fields") private List<AttendeeField> fields;
    @SerializedName("values") private List<Object> values;

    public List<AttendeeField> getFields() {
        return fields;
    }

    public List<Object> getValues() {
        return values;
    }

    /**
     * Must read in exactly the order writeToParcel writes, marker and fields then marker and
     * values; swapping them would misread every byte that follows.
     */
    protected Attendee(Parcel in) {
        // 0x01 means a list follows, 0x00 means null.
        if (in.readByte() == 0x01) {
            fields = new ArrayList<AttendeeField>();
            in.readList(fields, AttendeeField.class.getClassLoader());
        } else {
            // A null list stays null after the round trip, not empty.
            fields = null;
        }
        if (in.readByte() == 0x01) {
            values = new ArrayList<Object>();
            in.readList(values, Object.class.getClassLoader());
        } else {
            values = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (fields == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(fields);
        }
        if (values == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(values);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the content flags are 0.
        return 0;
    }

    /**
     * Lets Android rebuild an Attendee, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<Attendee> CREATOR = new Parcelable.Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel in) {
            return new Attendee(in);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };
}
