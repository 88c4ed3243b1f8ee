/*
 * Carries the success flag and the list of main centres. Each Main_center keeps stn, code, id and
 * name as text. It can be moved both as a Parcelable and as a Serializable, and it has setters so
 * code can build one by hand.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The main centres the user may work on (get-allowed-main-centers).
 */
public class GetAllowedMainCentersPojo {

    private boolean success;
    private ArrayList<Main_center> main_centers;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Main_center> getMain_centers() {
        return main_centers;
    }

    /**
     * One main centre. Parcelable because the vendor screens hand the chosen one on in an Intent;
     * toString gives the name, which the spinners show.
     */
    public static class Main_center implements Parcelable, Serializable {

        private String stn;
        private String code;
        private String id;
        private String name;

        /**
         * Declared explicitly because the Parcel constructor below removes Java's implicit
         * no-argument constructor. Without it, new Main_center() would not compile.
         */
        public Main_center() {
        }

        public String getStn() {
            return stn;
        }

        public void setStn(String stn) {
            this.stn = stn;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * The order must match writeToParcel: stn, code, id, name. A null field is written and
         * read back as null.
         */
        protected Main_center(Parcel in) {
            stn = in.readString();
            code = in.readString();
            id = in.readString();
            name = in.readString();
        }

        /**
         * Writes the four strings in the order the Parcel constructor reads them. Adding a field
         * means adding it at the same place in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stn);
            dest.writeString(code);
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static CREATOR Android looks up to rebuild single Main_center objects and arrays of
         * them from a Parcel.
         */
        public static final Creator<Main_center> CREATOR = new Creator<Main_center>() {
            @Override
            public Main_center createFromParcel(Parcel in) {
                return new Main_center(in);
            }

            @Override
            public Main_center[] newArray(int size) {
                return new Main_center[size];
            }
        };
    }
}
