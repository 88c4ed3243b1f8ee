/*
 * Holds one competitor's id and name and moves them between components as a Parcelable.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A competing newspaper. toString gives competition_name, which the chip lists show.
 */
public class Competition implements Parcelable {

    private String id;
    private String competition_name;

    public String getId() {
        return id;
    }

    public String getCompetition_name() {
        return competition_name;
    }

    @Override
    public String toString() {
        return competition_name;
    }

    /**
     * Reads id, then competition_name, the same order writeToParcel writes them; swapping either
     * side would put the name into id.
     */
    protected Competition(Parcel in) {
        id = in.readString();
        competition_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(competition_name);
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild Competition objects, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Competition> CREATOR = new Creator<Competition>() {
        @Override
        public Competition createFromParcel(Parcel in) {
            return new Competition(in);
        }

        @Override
        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };
}
