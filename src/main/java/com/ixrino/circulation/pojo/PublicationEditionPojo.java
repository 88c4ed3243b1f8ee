/*
 * Parcelable response wrapper holding a list of editions, a list of publications and a success
 * flag, with two nested Parcelable element types. writeToParcel and the Parcel constructor mirror
 * each other: the outer object writes the edition list, then the publication list, then the flag
 * byte. Each list element is written and rebuilt through its own nested CREATOR. A field added
 * here must be written and read at the same position in both methods, or every later value is read
 * out of step.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PublicationEditionPojo implements android.os.Parcelable {

    /**
     * Stays null until set; writeTypedList on a null list writes a marker that
     * createTypedArrayList turns back into null, so a missing list survives a round trip as null
     * rather than as an empty list.
     */
    private ArrayList<Edition> edition = null;
    private ArrayList<Publication> publications = null;
    private boolean success;

    public ArrayList<Edition> getEdition() {
        return edition;
    }

    public void setEdition(ArrayList<Edition> edition) {
        this.edition = edition;
    }

    public ArrayList<Publication> getPublications() {
        return publications;
    }

    public void setPublications(ArrayList<Publication> publications) {
        this.publications = publications;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.edition);
        dest.writeTypedList(this.publications);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    public PublicationEditionPojo() {
    }

    protected PublicationEditionPojo(Parcel in) {
        // Reads must follow the write order in writeToParcel: editions, publications, then the
        // success byte.
        this.edition = in.createTypedArrayList(Edition.CREATOR);
        this.publications = in.createTypedArrayList(Publication.CREATOR);
        this.success = in.readByte() != 0;
    }

    /**
     * The platform uses this creator to rebuild the object, and arrays of it, when unparceling.
     */
    public static final Parcelable.Creator<PublicationEditionPojo> CREATOR = new Parcelable.Creator<PublicationEditionPojo>() {
        @Override
        public PublicationEditionPojo createFromParcel(Parcel source) {
            return new PublicationEditionPojo(source);
        }

        @Override
        public PublicationEditionPojo[] newArray(int size) {
            return new PublicationEditionPojo[size];
        }
    };

    /**
     * One edition entry holding a name and a code; its only constructor is the protected Parcel
     * one, so it declares no public no-argument constructor.
     */
    public static class Edition implements android.os.Parcelable {

        private String edition_name;
        private String edition_code;

        public String getEdition_name() {
            return edition_name;
        }

        public void setEdition_name(String edition_name) {
            this.edition_name = edition_name;
        }

        public String getEdition_code() {
            return edition_code;
        }

        public void setEdition_code(String edition_code) {
            this.edition_code = edition_code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name is written before code, and the Parcel constructor reads them back in that same
            // order.
            dest.writeString(this.edition_name);
            dest.writeString(this.edition_code);
        }

        protected Edition(Parcel in) {
            this.edition_name = in.readString();
            this.edition_code = in.readString();
        }

        public static final Parcelable.Creator<Edition> CREATOR = new Parcelable.Creator<Edition>() {
            @Override
            public Edition createFromParcel(Parcel source) {
                return new Edition(source);
            }

            @Override
            public Edition[] newArray(int size) {
                return new Edition[size];
            }
        };
    }

    /**
     * One publication entry with only a name, parceled as a single string.
     */
    public static class Publication implements android.os.Parcelable {

        private String publication_name;

        public String getPublication_name() {
            return publication_name;
        }

        public void setPublication_name(String publication_name) {
            this.publication_name = publication_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.publication_name);
        }

        protected Publication(Parcel in) {
            this.publication_name = in.readString();
        }

        public static final Parcelable.Creator<Publication> CREATOR = new Parcelable.Creator<Publication>() {
            @Override
            public Publication createFromParcel(Parcel source) {
                return new Publication(source);
            }

            @Override
            public Publication[] newArray(int size) {
                return new Publication[size];
            }
        };
    }
}
