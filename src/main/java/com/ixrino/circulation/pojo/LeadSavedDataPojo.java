/*
 * Pairs a success flag with a LeadSaveResultPojo that groups a payment mode, scheme, main centre,
 * publication, competition and remark object. The outer class writes its flag and then hands the
 * nested object to writeParcelable, which runs LeadSaveResultPojo's own writeToParcel. Inside it,
 * four fields go as Parcelables and two as Serializables, so the read side must use the matching
 * call for each. Neither class declares a constructor other than its protected Parcel one, so in
 * this code instances come only from a Parcel via CREATOR.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo.Main_center;

public class LeadSavedDataPojo implements Parcelable {

    private boolean success;
    private LeadSaveResultPojo results;

    /**
     * Java adds no default constructor once one is declared, so building an instance needs a
     * Parcel, or code in the same package or a subclass.
     */
    protected LeadSavedDataPojo(Parcel in) {
        success = in.readByte() != 0;
        // The class loader lets the Parcel find LeadSaveResultPojo's CREATOR from the class name
        // that writeParcelable stored; a null results field comes back as null.
        results = in.readParcelable(LeadSaveResultPojo.class.getClassLoader());
    }

    public static final Creator<LeadSavedDataPojo> CREATOR = new Creator<LeadSavedDataPojo>() {
        @Override
        public LeadSavedDataPojo createFromParcel(Parcel in) {
            return new LeadSavedDataPojo(in);
        }

        @Override
        public LeadSavedDataPojo[] newArray(int size) {
            return new LeadSavedDataPojo[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public LeadSaveResultPojo getResults() {
        return results;
    }

    public void setResults(LeadSaveResultPojo results) {
        this.results = results;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The success byte goes first, matching the constructor's first read.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeParcelable(results, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested class, so it can be rebuilt from a parcel without an enclosing LeadSavedDataPojo.
     */
    public static class LeadSaveResultPojo implements Parcelable {
        private Paymentmode payment_modes;
        private SchemeLeadPojo schemes;
        private Main_center main_centers;
        private PublicationPojo publication;
        private Competition competitions;
        private RemarksPojo.Remark remarks;

        public static final Parcelable.Creator<LeadSaveResultPojo> CREATOR
                = new Parcelable.Creator<LeadSaveResultPojo>() {
            public LeadSaveResultPojo createFromParcel(Parcel in) {
                return new LeadSaveResultPojo(in);
            }

            public LeadSaveResultPojo[] newArray(int size) {
                return new LeadSaveResultPojo[size];
            }
        };

        /**
         * Reads payment_modes, main_centers, competitions and remarks in the same order
         * writeToParcel writes them, each with its own type's class loader, then schemes and
         * publication, which are written as Serializable.
         */
        protected LeadSaveResultPojo(Parcel in) {
            payment_modes = in.readParcelable(Paymentmode.class.getClassLoader());
            main_centers = in.readParcelable(Main_center.class.getClassLoader());
            competitions = in.readParcelable(Competition.class.getClassLoader());
            remarks = in.readParcelable(RemarksPojo.Remark.class.getClassLoader());
            // These casts rely on the two fields having been written with writeSerializable, which
            // only compiles because both field types are Serializable; their whole object graph
            // must also be serializable, or writing fails at runtime.
            schemes = (SchemeLeadPojo) in.readSerializable();
            publication = (PublicationPojo) in.readSerializable();
        }

        public Paymentmode getPayment_modes() {
            return payment_modes;
        }

        public void setPayment_modes(Paymentmode payment_modes) {
            this.payment_modes = payment_modes;
        }

        public SchemeLeadPojo getSchemes() {
            return schemes;
        }

        public void setSchemes(SchemeLeadPojo schemes) {
            this.schemes = schemes;
        }

        public Main_center getMain_centers() {
            return main_centers;
        }

        public void setMain_centers(Main_center main_centers) {
            this.main_centers = main_centers;
        }

        public PublicationPojo getPublication() {
            return publication;
        }

        public void setPublication(PublicationPojo publication) {
            this.publication = publication;
        }

        public Competition getCompetitions() {
            return competitions;
        }

        public void setCompetitions(Competition competitions) {
            this.competitions = competitions;
        }

        public RemarksPojo.Remark getRemarks() {
            return remarks;
        }

        public void setRemarks(RemarksPojo.Remark remarks) {
            this.remarks = remarks;
        }

        /**
         * A new field must be added at the same position here and in the Parcel constructor; flags
         * are passed unchanged to each nested writeParcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(payment_modes, flags);
            dest.writeParcelable(main_centers, flags);
            dest.writeParcelable(competitions, flags);
            dest.writeParcelable(remarks, flags);
            dest.writeSerializable(schemes);
            dest.writeSerializable(publication);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
