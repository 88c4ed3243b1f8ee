/*
 * Holds one page of leads from the server and the fields of each lead. Result has getters and no
 * setters, so the only code here that fills its fields is the Parcel constructor. That constructor
 * and writeToParcel must handle the same 42 fields in the same order and with the same types.
 * CREATOR uses that constructor to rebuild a Result when the call screen reads it from an Intent.
 * Only Result is Parcelable; the page object itself is not.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One page of the calls list (lead-listing). next is the next page's URL, null on the last page.
 */
public class LeadListPojo {

    private String next;
    private ArrayList<Result> results;

    /**
     * Returns the link text as given; building the next request from it is left to the caller.
     */
    public String getNext() {
        return next;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds to or removes from it changes
     * this page.
     */
    public ArrayList<Result> getResults() {
        return results;
    }

    /**
     * One call (lead) as the server stores it. is_interested is 1 booked, 2 not interested, 3 our
     * reader, 4 follow-up, 5 no response; type_of_booking 0 none, 1 fresh, 2 renewal; gift_status
     * 0 no gift, 1 delivered, 2 not delivered. The names of several picks (competitions,
     * newspapers, remarks) come comma-joined, the uploaded documents as a list. Parcelable because the call screen gets it in an
     * Intent.
     */
    public static class Result implements Parcelable {

        /**
         * An int field never comes back null. A Result whose id was never set holds 0.
         */
        private int id;
        private String customer_name;
        private String mobile;
        private String email;
        private String landline;
        private String flat_no;
        private String floor;
        private String apartment;
        private String block_or_street;
        private String area;
        private String locality;
        private String society;
        private String sub_locality;
        private String city;
        private String pin_code;
        private String kyc_type;
        private String kyc_number;
        /**
         * If is_interested was never set it holds the Java default 0, which is none of the listed
         * codes.
         */
        private int is_interested;
        private String channel;
        private String publication;
        private String scheme;
        /**
         * quantity and amount are text, not numbers. Arithmetic needs Integer.parseInt or similar
         * first, which throws on null or empty text.
         */
        private String quantity;
        private String amount;
        private int type_of_booking;
        private String payment_mode;
        private String payment_mode_no;
        private String manual_form_no;
        private String main_center;
        private String vendor;
        private String old_coupon_no;
        /**
         * documents is the only list field and the only one parceled as a typed list rather than a
         * single value.
         */
        private ArrayList<ImagePojo> documents;
        private String gift;
        private int gift_status;
        /**
         * These hold several names joined by commas, so a caller splits on commas to get single
         * names. A name that itself contains a comma cannot be told apart from two names.
         */
        private String current_news_paper_competition;
        private String current_news_paper_ht;
        private String remarks;
        private String other_remarks;
        /**
         * The follow-up date and time are kept as text and nothing here parses or checks them. A
         * caller that parses them must handle null and malformed values.
         */
        private String follow_up_date;
        private String follow_up_time;
        private String follow_up_remarks;
        private String added_by;
        private String created_on;

        public int getId() {
            return id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getLandline() {
            return landline;
        }

        public String getFlat_no() {
            return flat_no;
        }

        public String getFloor() {
            return floor;
        }

        public String getApartment() {
            return apartment;
        }

        public String getBlock_or_street() {
            return block_or_street;
        }

        public String getArea() {
            return area;
        }

        public String getLocality() {
            return locality;
        }

        public String getSociety() {
            return society;
        }

        public String getSub_locality() {
            return sub_locality;
        }

        public String getCity() {
            return city;
        }

        public String getPin_code() {
            return pin_code;
        }

        public String getKyc_type() {
            return kyc_type;
        }

        public String getKyc_number() {
            return kyc_number;
        }

        public int getIs_interested() {
            return is_interested;
        }

        public String getChannel() {
            return channel;
        }

        public String getPublication() {
            return publication;
        }

        public String getScheme() {
            return scheme;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }

        public int getType_of_booking() {
            return type_of_booking;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public String getPayment_mode_no() {
            return payment_mode_no;
        }

        public String getManual_form_no() {
            return manual_form_no;
        }

        public String getMain_center() {
            return main_center;
        }

        public String getVendor() {
            return vendor;
        }

        public String getOld_coupon_no() {
            return old_coupon_no;
        }

        public ArrayList<ImagePojo> getDocuments() {
            return documents;
        }

        public String getGift() {
            return gift;
        }

        public int getGift_status() {
            return gift_status;
        }

        public String getCurrent_news_paper_competition() {
            return current_news_paper_competition;
        }

        public String getCurrent_news_paper_ht() {
            return current_news_paper_ht;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getOther_remarks() {
            return other_remarks;
        }

        public String getFollow_up_date() {
            return follow_up_date;
        }

        public String getFollow_up_time() {
            return follow_up_time;
        }

        public String getFollow_up_remarks() {
            return follow_up_remarks;
        }

        public String getAdded_by() {
            return added_by;
        }

        public String getCreated_on() {
            return created_on;
        }

        /**
         * Reads one int, 16 strings, is_interested as an int, 5 strings, type_of_booking as an
         * int, 6 strings, the document list, gift, gift_status as an int, then 9 strings. This
         * matches writeToParcel exactly. Adding, removing or retyping a field in one method but
         * not the other misaligns every value read after it.
         */
        protected Result(Parcel in) {
            id = in.readInt();
            customer_name = in.readString();
            mobile = in.readString();
            email = in.readString();
            landline = in.readString();
            flat_no = in.readString();
            floor = in.readString();
            apartment = in.readString();
            block_or_street = in.readString();
            area = in.readString();
            locality = in.readString();
            society = in.readString();
            sub_locality = in.readString();
            city = in.readString();
            pin_code = in.readString();
            kyc_type = in.readString();
            kyc_number = in.readString();
            is_interested = in.readInt();
            channel = in.readString();
            publication = in.readString();
            scheme = in.readString();
            quantity = in.readString();
            amount = in.readString();
            type_of_booking = in.readInt();
            payment_mode = in.readString();
            payment_mode_no = in.readString();
            manual_form_no = in.readString();
            main_center = in.readString();
            vendor = in.readString();
            old_coupon_no = in.readString();
            // Pairs with writeTypedList. It reads the count written first, then builds each
            // ImagePojo through ImagePojo.CREATOR. A list written as null (count -1) comes back
            // null, not empty.
            documents = in.createTypedArrayList(ImagePojo.CREATOR);
            gift = in.readString();
            gift_status = in.readInt();
            current_news_paper_competition = in.readString();
            current_news_paper_ht = in.readString();
            remarks = in.readString();
            other_remarks = in.readString();
            follow_up_date = in.readString();
            follow_up_time = in.readString();
            follow_up_remarks = in.readString();
            added_by = in.readString();
            created_on = in.readString();
        }

        /**
         * flags is ignored; every field is written the same way whatever the caller passes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first value written must be the first value read, so this order is fixed by the
            // constructor's order above.
            dest.writeInt(id);
            dest.writeString(customer_name);
            dest.writeString(mobile);
            dest.writeString(email);
            dest.writeString(landline);
            dest.writeString(flat_no);
            dest.writeString(floor);
            dest.writeString(apartment);
            dest.writeString(block_or_street);
            dest.writeString(area);
            dest.writeString(locality);
            dest.writeString(society);
            dest.writeString(sub_locality);
            dest.writeString(city);
            dest.writeString(pin_code);
            dest.writeString(kyc_type);
            dest.writeString(kyc_number);
            dest.writeInt(is_interested);
            dest.writeString(channel);
            dest.writeString(publication);
            dest.writeString(scheme);
            dest.writeString(quantity);
            dest.writeString(amount);
            dest.writeInt(type_of_booking);
            dest.writeString(payment_mode);
            dest.writeString(payment_mode_no);
            dest.writeString(manual_form_no);
            dest.writeString(main_center);
            dest.writeString(vendor);
            dest.writeString(old_coupon_no);
            // Writes the list size, then each ImagePojo through its own writeToParcel, so
            // ImagePojo must stay Parcelable with a matching CREATOR.
            dest.writeTypedList(documents);
            dest.writeString(gift);
            dest.writeInt(gift_status);
            dest.writeString(current_news_paper_competition);
            dest.writeString(current_news_paper_ht);
            dest.writeString(remarks);
            dest.writeString(other_remarks);
            dest.writeString(follow_up_date);
            dest.writeString(follow_up_time);
            dest.writeString(follow_up_remarks);
            dest.writeString(added_by);
            dest.writeString(created_on);
        }

        /**
         * Returning 0 tells Android that no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name when it unparcels a Result, for example from
         * getParcelableExtra. newArray supplies arrays when several Results are read at once.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
