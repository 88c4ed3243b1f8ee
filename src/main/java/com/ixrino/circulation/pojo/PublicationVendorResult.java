/*
 * One publication row with an id, a name and a checked flag, parceled so a list of them can travel
 * inside PublicationVendorPojo or on its own. The public no-argument constructor lets code build
 * rows directly, while the protected Parcel constructor restores them through CREATOR.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicationVendorResult implements android.os.Parcelable {

    private String publication_id;
    private String publication_name;
    /**
     * Defaults to false until setChecked is called, and is parceled along with the id and name.
     */
    private boolean checked;

    public String getPublication_id() {
        return publication_id;
    }

    public void setPublication_id(String publication_id) {
        this.publication_id = publication_id;
    }

    public String getPublication_name() {
        return publication_name;
    }

    public void setPublication_name(String publication_name) {
        this.publication_name = publication_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is id, name, then the checked byte; the Parcel constructor must read in the
        // same order.
        dest.writeString(this.publication_id);
        dest.writeString(this.publication_name);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public PublicationVendorResult() {
    }

    protected PublicationVendorResult(Parcel in) {
        this.publication_id = in.readString();
        this.publication_name = in.readString();
        // Any nonzero byte restores checked as true.
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PublicationVendorResult> CREATOR = new Parcelable.Creator<PublicationVendorResult>() {
        @Override
        public PublicationVendorResult createFromParcel(Parcel source) {
            return new PublicationVendorResult(source);
        }

        @Override
        public PublicationVendorResult[] newArray(int size) {
            return new PublicationVendorResult[size];
        }
    };
}
