/*
 * Parcelable response wrapper carrying a message, a list of PublicationVendorResult entries and a
 * success flag. The list is parceled through PublicationVendorResult.CREATOR, so each entry is
 * written and rebuilt by that class's own parcel methods. The only declared constructor takes a
 * Parcel, so the class has no public no-argument constructor.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PublicationVendorPojo implements android.os.Parcelable {

    private String message;
    private ArrayList<PublicationVendorResult> publication = null;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<PublicationVendorResult> getPublication() {
        return publication;
    }

    public void setPublication(ArrayList<PublicationVendorResult> publication) {
        this.publication = publication;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeTypedList(this.publication);
        // Writes 1 or 0 for success; the constructor reads it back as true for any nonzero byte.
        dest.writeByte((byte) (this.success ? 1 : 0));
    }

    protected PublicationVendorPojo(Parcel in) {
        this.message = in.readString();
        // Must come after the message string and before the flag byte; a null list written by
        // writeTypedList comes back null, not empty.
        this.publication = in.createTypedArrayList(PublicationVendorResult.CREATOR);
        this.success = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PublicationVendorPojo> CREATOR = new Parcelable.Creator<PublicationVendorPojo>() {
        @Override
        public PublicationVendorPojo createFromParcel(Parcel source) {
            return new PublicationVendorPojo(source);
        }

        @Override
        public PublicationVendorPojo[] newArray(int size) {
            return new PublicationVendorPojo[size];
        }
    };
}
