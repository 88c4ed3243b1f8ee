/*
 * Parcelable response holding a success flag and a list of editions, where Edition means the
 * nested class with a String id, not the top-level Edition. The outer writeToParcel writes the
 * list before the flag, and each nested Edition writes name, code and id. Both Parcel constructors
 * read back in those same orders.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditionPojo implements Parcelable {

    /**
     * Null until set or read from a parcel; a null list survives a parcel round trip as null.
     */
    private ArrayList<Edition> edition = null;
    private boolean success;

    public EditionPojo() {
    }

    protected EditionPojo(Parcel in) {
        // Edition.CREATOR resolves to the nested class's creator, so the parcel must come from
        // this class's own writeToParcel and not from the top-level Edition, whose id is an int.
        edition = in.createTypedArrayList(Edition.CREATOR);
        success = in.readByte() != 0;
    }

    public ArrayList<Edition> getEdition() {
        return edition;
    }

    public void setEdition(ArrayList<Edition> edition) {
        this.edition = edition;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static final Creator<EditionPojo> CREATOR = new Creator<EditionPojo>() {
        @Override
        public EditionPojo createFromParcel(Parcel in) {
            return new EditionPojo(in);
        }

        @Override
        public EditionPojo[] newArray(int size) {
            return new EditionPojo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(edition);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are declared with id first, but the parcel order is name, code, id; only the read
     * order and the write order have to agree with each other.
     */
    public static class Edition implements Parcelable {
        private String id;

        private String edition_name;

        private String edition_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Edition() {
        }

        protected Edition(Parcel in) {
            edition_name = in.readString();
            edition_code = in.readString();
            id = in.readString();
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
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
