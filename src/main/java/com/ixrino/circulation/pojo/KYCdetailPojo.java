/*
 * Holds one KYC entry's settings: an id and name, the allowed input length and whether the input
 * must be numeric, an active flag and an ordering, two date strings, and the integers kyc,
 * location and document. It can be passed between Android components as a Parcelable, where the
 * Parcel constructor reads the twelve fields in the order writeToParcel writes them. The
 * no-argument constructor followed by setters is the other way to build one.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class KYCdetailPojo implements Parcelable {

    private int id;
    private String name;
    private int min_length;
    private int max_length;
    private boolean is_only_numeric;
    private boolean is_active;
    private int ordering;
    private String created_date;
    private String modified_date;
    private int kyc;
    private int location;
    private int document;

    public static final Parcelable.Creator<KYCdetailPojo> CREATOR
            = new Parcelable.Creator<KYCdetailPojo>() {
        public KYCdetailPojo createFromParcel(Parcel in) {
            return new KYCdetailPojo(in);
        }

        public KYCdetailPojo[] newArray(int size) {
            return new KYCdetailPojo[size];
        }
    };

    /**
     * Leaves every int at 0, both booleans false and the strings null until the setters run.
     */
    public KYCdetailPojo() {
    }

    /**
     * Must stay in step with writeToParcel field for field; adding, removing or reordering a read
     * in only one of the two methods misaligns every field after it.
     */
    protected KYCdetailPojo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        min_length = in.readInt();
        max_length = in.readInt();
        is_only_numeric = in.readByte() != 0;
        is_active = in.readByte() != 0;
        ordering = in.readInt();
        created_date = in.readString();
        modified_date = in.readString();
        kyc = in.readInt();
        location = in.readInt();
        document = in.readInt();
    }

    /**
     * Returns the name alone, so any code that renders this object as text shows just the name; if
     * name was never set the result is null.
     */
    @Override
    public String toString() {
        return name;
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

    public int getmin_length() {
        return min_length;
    }

    public void setmin_length(int min_length) {
        this.min_length = min_length;
    }

    public int getmax_length() {
        return max_length;
    }

    public void setmax_length(int max_length) {
        this.max_length = max_length;
    }

    /**
     * The boolean accessors drop the get/is prefix and the setters use other words
     * (setOnlyNumeric, setActive), so code that pairs accessors by name will not match them.
     */
    public boolean is_only_numeric() {
        return is_only_numeric;
    }

    public void setOnlyNumeric(boolean is_only_numeric) {
        this.is_only_numeric = is_only_numeric;
    }

    public boolean is_active() {
        return is_active;
    }

    public void setActive(boolean is_active) {
        this.is_active = is_active;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getcreated_date() {
        return created_date;
    }

    public void setcreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getmodified_date() {
        return modified_date;
    }

    public void setmodified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getKyc() {
        return kyc;
    }

    public void setKyc(int kyc) {
        this.kyc = kyc;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getDocument() {
        return document;
    }

    public void setDocument(int document) {
        this.document = document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(min_length);
        parcel.writeInt(max_length);
        // Each boolean becomes one byte, 1 for true, and the reader maps any non-zero byte back to
        // true.
        parcel.writeByte((byte) (is_only_numeric ? 1 : 0));
        parcel.writeByte((byte) (is_active ? 1 : 0));
        parcel.writeInt(ordering);
        parcel.writeString(created_date);
        parcel.writeString(modified_date);
        parcel.writeInt(kyc);
        parcel.writeInt(location);
        parcel.writeInt(document);
    }
}
