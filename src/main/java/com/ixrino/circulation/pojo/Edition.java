/*
 * Parcelable record of one edition with a name, a code and an integer id, written and read in the
 * order name, code, id.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inside EditionPojo and EditionVendorPojo the simple name Edition refers to their own nested
 * classes, whose id is a String, not to this type.
 */
public class Edition implements Parcelable {

    private String edition_name;

    private String edition_code;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Edition() {
    }

    /**
     * Reads must match writeToParcel's order exactly; readInt pairs with writeInt, so changing the
     * type of id means changing both sides together.
     */
    protected Edition(Parcel in) {
        edition_name = in.readString();
        edition_code = in.readString();
        id = in.readInt();
    }

    public String getEdition_name() {
        return edition_name;
    }

    public void setEdition_name(String edition_name) {
        this.edition_name = edition_name;
    }

    public String getEdition_code() {
        return edition_code;
    }

    public void setEdition_code(String edition_code) {
        this.edition_code = edition_code;
    }

    public static final Creator<Edition> CREATOR = new Creator<Edition>() {
        @Override
        public Edition createFromParcel(Parcel in) {
            return new Edition(in);
        }

        @Override
        public Edition[] newArray(int size) {
            return new Edition[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(edition_name);
        dest.writeString(edition_code);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
