/*
 * Selectable scheme item with a name, id, publication and checked flag, passed between components
 * both as a Parcelable and as a Java Serializable. toString returns only the name, so an
 * ArrayAdapter or any code that prints these items shows just the scheme name.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import java.io.Serializable;

public class PublicationScheme implements android.os.Parcelable, Serializable {

    private String name;
    @Ignore
    private String publication;
    private String id;
    private boolean isChecked;

    public String getPublication() {
        return publication;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public PublicationScheme() {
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

    @Override
    public String toString() {
        // Returns null when no name has been set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.publication);
        dest.writeString(this.id);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads name, publication, id, then the checked byte, matching the order in writeToParcel; any
     * nonzero byte means checked.
     */
    protected PublicationScheme(Parcel in) {
        this.name = in.readString();
        this.publication = in.readString();
        this.id = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PublicationScheme> CREATOR = new Parcelable.Creator<PublicationScheme>() {
        @Override
        public PublicationScheme createFromParcel(Parcel source) {
            return new PublicationScheme(source);
        }

        @Override
        public PublicationScheme[] newArray(int size) {
            return new PublicationScheme[size];
        }
    };
}
