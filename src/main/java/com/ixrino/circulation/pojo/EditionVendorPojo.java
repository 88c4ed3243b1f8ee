/*
 * Parcelable response with a success flag, a message and a list of editions, each of which carries
 * a checked flag alongside its id, name and code. The outer object writes the list, then the flag
 * as a byte, then the message. Each nested Edition writes name, code, checked and id, and both
 * Parcel constructors read in those orders. Within this class the nested Edition shadows the
 * top-level Edition.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditionVendorPojo implements Parcelable {

    /**
     * The field name is plural but its accessors are getEdition and setEdition; it is null until
     * set or read from a parcel.
     */
    private ArrayList<Edition> editions = null;
    private boolean success;
    private String message;

    public EditionVendorPojo() {
    }

    protected EditionVendorPojo(Parcel in) {
        editions = in.createTypedArrayList(Edition.CREATOR);
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        success = in.readByte() != 0;
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Edition> getEdition() {
        return editions;
    }

    public void setEdition(ArrayList<Edition> editions) {
        this.editions = editions;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static final Creator<EditionVendorPojo> CREATOR = new Creator<EditionVendorPojo>() {
        @Override
        public EditionVendorPojo createFromParcel(Parcel in) {
            return new EditionVendorPojo(in);
        }

        @Override
        public EditionVendorPojo[] newArray(int size) {
            return new EditionVendorPojo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(editions);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Differs from EditionPojo.Edition by the extra checked byte, so neither nested type can read
     * the other's parcels.
     */
    public static class Edition implements Parcelable {
        private String id;

        private String edition_name;

        private String edition_code;

        /**
         * Starts false on a new instance and is carried through parcels, so a value set before
         * parcelling survives the round trip.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Edition() {
        }

        /**
         * checked sits between code and id in the parcel; moving it on only one side, here or in
         * writeToParcel, would shift the id read and corrupt it.
         */
        protected Edition(Parcel in) {
            edition_name = in.readString();
            edition_code = in.readString();
            checked = in.readByte() != 0;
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
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
