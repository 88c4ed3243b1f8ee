package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The remarks a lead can be given (get-allowed-lead-remarks).
 */
public class RemarksPojo {

    private boolean success;
    private ArrayList<Remark> remarks;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Remark> getRemarks() {
        return remarks;
    }

    /**
     * One remark; toString gives its name, which the chip list shows. The chosen ones are stored
     * with a draft lead, so it is Serializable as well as Parcelable.
     */
    public static class Remark implements Parcelable, Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }

        protected Remark(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Remark> CREATOR = new Creator<Remark>() {
            @Override
            public Remark createFromParcel(Parcel in) {
                return new Remark(in);
            }

            @Override
            public Remark[] newArray(int size) {
                return new Remark[size];
            }
        };
    }
}
