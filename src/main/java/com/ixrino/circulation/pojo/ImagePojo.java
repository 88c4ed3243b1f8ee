/*
 * Describes one image slot: its position and view position, the file path, whether it came from
 * the camera, whether it has been uploaded, plus docIdArrayString and a document type. It can
 * travel between Android components as a Parcelable or be written as a Serializable, and both
 * routes carry all seven fields. Instances come from the public constructor or are rebuilt from a
 * Parcel through CREATOR.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Fields are parcelled in the order pos, viewPos, path, isFromCamera, isImageUploaded,
 * docIdArrayString, documentType. The Parcel constructor must read them in exactly that order, or every later
 * field shifts.
 */
public class ImagePojo implements Parcelable, Serializable {
    /**
     * pos and path have no setters, so after construction they change only through unparcelling or
     * deserialization.
     */
    private int pos;

    public String getDocIdArrayString() {
        return docIdArrayString;
    }

    public void setDocIdArrayString(String docIdArrayString) {
        this.docIdArrayString = docIdArrayString;
    }

    private String docIdArrayString;
    /**
     * The type an uploaded document was sent as, shown beside its name.
     */
    private String documentType;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public boolean isImageUploaded() {
        return isImageUploaded;
    }

    public void setImageUploaded(boolean imageUploaded) {
        isImageUploaded = imageUploaded;
    }

    private boolean isImageUploaded;

    public int getPos() {
        return pos;
    }

    public String getPath() {
        return path;
    }

    public int getViewPos() {
        return viewPos;
    }

    public void setViewPos(int viewPos) {
        this.viewPos = viewPos;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }

    private String path;
    private int viewPos;
    private boolean isFromCamera;

    /**
     * docIdArrayString and documentType are not taken here and stay null until their setters run.
     */
    public ImagePojo(int pos, String path, int viewPos, boolean isFromCamera, boolean isImageUploaded) {
        this.pos = pos;
        this.path = path;
        this.viewPos = viewPos;
        this.isImageUploaded= isImageUploaded;
        this.isFromCamera = isFromCamera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pos);
        dest.writeInt(this.viewPos);
        dest.writeString(this.path);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isFromCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isImageUploaded ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString then returns null, so the two fields the public
        // constructor leaves unset survive the round trip as null.
        dest.writeString(this.docIdArrayString);
        dest.writeString(this.documentType);
    }

    protected ImagePojo(Parcel in) {
        this.pos = in.readInt();
        this.viewPos = in.readInt();
        this.path = in.readString();
        this.isFromCamera = in.readByte() != 0;
        this.isImageUploaded = in.readByte() != 0;
        this.docIdArrayString= in.readString();
        this.documentType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling; newArray
     * supplies typed arrays when ImagePojo arrays are read back.
     */
    public static final Parcelable.Creator<ImagePojo> CREATOR = new Parcelable.Creator<ImagePojo>() {
        @Override
        public ImagePojo createFromParcel(Parcel source) {
            return new ImagePojo(source);
        }

        @Override
        public ImagePojo[] newArray(int size) {
            return new ImagePojo[size];
        }
    };



}
