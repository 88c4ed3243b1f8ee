/*
 * Describes one payment mode, with setters for every field so screens can build and change modes
 * as well as read them. It moves between screens as a Parcel, where the constructor and
 * writeToParcel must keep the same field order. It is saved inside a draft lead through
 * Serializable. isSelected and isLastInGroup are screen state kept beside the server's fields.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A payment mode a lead can be paid by. Modes come in groups; isLastInGroup marks the last of one,
 * after which the list shows "or". isSelected is the radio choice. It is stored embedded in a draft
 * lead, so it is also Serializable. toString gives the name, which spinners show.
 */
public class Paymentmode implements Parcelable, Serializable {

    private int id;
    private String name;
    private int location;
    private String description;
    private String identifier;
    /**
     * Modes that share a group number form one group. isLastInGroup is not worked out from group
     * here; whoever builds the list must set it.
     */
    private int group;
    private boolean isSelected;
    private boolean isLastInGroup;

    /**
     * The no-argument constructor lets code create an empty mode and fill it through the setters.
     */
    public Paymentmode() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLastInGroup() {
        return isLastInGroup;
    }

    public void setLastInGroup(boolean lastInGroup) {
        isLastInGroup = lastInGroup;
    }

    /**
     * Returns name as is, so a mode whose name was never set gives null.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Reads in writeToParcel's order: int id, string name, int location, two strings, int group,
     * then the two flags as bytes.
     */
    protected Paymentmode(Parcel in) {
        id = in.readInt();
        name = in.readString();
        location = in.readInt();
        description = in.readString();
        identifier = in.readString();
        group = in.readInt();
        // Each boolean travels as one byte. Any nonzero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        isSelected = in.readByte() != 0;
        isLastInGroup = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(location);
        dest.writeString(description);
        dest.writeString(identifier);
        dest.writeInt(group);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(isLastInGroup ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a Paymentmode from a Parcel. newArray
     * supplies arrays of them.
     */
    public static final Creator<Paymentmode> CREATOR = new Creator<Paymentmode>() {
        @Override
        public Paymentmode createFromParcel(Parcel in) {
            return new Paymentmode(in);
        }

        @Override
        public Paymentmode[] newArray(int size) {
            return new Paymentmode[size];
        }
    };
}
