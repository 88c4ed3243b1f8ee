package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import java.io.Serializable;

/**
 * A scheme a lead can be booked on. Stored embedded in a draft lead (code, name, id, amount);
 * checked is only the filter screen's selection and is not stored, but it is parceled.
 * toString gives the name, which the scheme lists show.
 */
public class Scheme implements Parcelable, Serializable {

    private String code;
    private String name;
    private String id;
    private int amount;
    @Ignore
    private boolean checked;

    public Scheme() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return name;
    }

    protected Scheme(Parcel in) {
        code = in.readString();
        name = in.readString();
        id = in.readString();
        amount = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeInt(amount);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Scheme> CREATOR = new Creator<Scheme>() {
        @Override
        public Scheme createFromParcel(Parcel in) {
            return new Scheme(in);
        }

        @Override
        public Scheme[] newArray(int size) {
            return new Scheme[size];
        }
    };
}
