/*
 * Holds one calendar day's result as a tree of Android Parcelable value objects, so the whole
 * result can be passed between components inside a Parcel. The root carries a success flag, an
 * attendance flag, a selected date string and a list of Task groups. Each Task holds a list of
 * Task_ entries, and each Task_ holds one Details. Details in turn gathers single nested records
 * (Pp, Center, Allocated_to_user, Csp, Vendor) and typed lists of Competition_datum,
 * Publication_datum, Competition_offtake_datum, Vendor_offtake_datum, Mre_present and
 * Documents_uploaded rows. Every class writes its fields in writeToParcel and reads them back in
 * its protected Parcel constructor in the same order, so those two methods must always be changed
 * together. Apart from parceling and Vendor.toString, the classes only store and return values
 * through getters and setters.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Declares only a protected Parcel constructor, so Java adds no no-argument constructor. Within
 * this file the only way to build an instance is CREATOR.createFromParcel; after that the setters
 * can overwrite any field. The nested classes follow the same pattern.
 */
public class MyCalenderPojo implements Parcelable {

    /**
     * Travels as a single byte in the parcel: 1 for true, 0 for false.
     */
    private boolean is_attendance_marked;
    private boolean success;
    private String selected_date;
    /**
     * Starts as null. A null list is parceled as the length marker -1 and comes back as null,
     * while an empty list comes back as an empty ArrayList, so readers must handle both cases.
     */
    private ArrayList<Task> tasks = null;

    /**
     * Reads tasks first, then the two flag bytes, then the date. This follows writeToParcel, not
     * the field declaration order. Any mismatch would shift every later read onto the wrong bytes.
     */
    protected MyCalenderPojo(Parcel in) {
        // createTypedArrayList reads a length and then builds each element with Task.CREATOR. When
        // the length is -1 it returns null instead of a list.
        tasks = in.createTypedArrayList(Task.CREATOR);
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0, so a round trip
        // keeps the value exactly.
        is_attendance_marked = in.readByte() != 0;
        success = in.readByte() != 0;
        selected_date = in.readString();
    }

    /**
     * Parcel looks up this public static field named CREATOR by reflection when the class is read
     * through readParcelable. It must keep both that name and those modifiers.
     */
    public static final Creator<MyCalenderPojo> CREATOR = new Creator<MyCalenderPojo>() {
        @Override
        public MyCalenderPojo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the bytes that
            // writeToParcel produced for one instance.
            return new MyCalenderPojo(in);
        }

        @Override
        public MyCalenderPojo[] newArray(int size) {
            // Returns an array of the given length filled with nulls, for use when arrays of this
            // type are unparceled.
            return new MyCalenderPojo[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy. Changes made through it by the caller are seen
     * by this object and by a later writeToParcel.
     */
    public ArrayList<Task> getTasks() {
        return tasks;
    }

    /**
     * Keeps the caller's list reference as is. Null is accepted and round-trips through a parcel
     * as null.
     */
    public void setTasks(ArrayList<Task> tasks) {
        this.tasks = tasks;
    }

    public boolean isIs_attendance_marked() {
        return is_attendance_marked;
    }

    public void setIs_attendance_marked(boolean is_attendance_marked) {
        this.is_attendance_marked = is_attendance_marked;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSelected_date() {
        return selected_date;
    }

    public void setSelected_date(String selected_date) {
        this.selected_date = selected_date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size, then each Task. For a list of 2 this is the int 2 followed by two
        // element entries; for a null list it is the int -1 alone.
        dest.writeTypedList(tasks);
        // For example, true becomes byte 1, and the constructor turns it back into true with the
        // != 0 test.
        dest.writeByte((byte) (is_attendance_marked ? 1 : 0));
        dest.writeByte((byte) (success ? 1 : 0));
        // writeString accepts null, and readString then yields null, so an unset date survives the
        // round trip.
        dest.writeString(selected_date);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor. Every field is a primitive, a
        // String, or a Parcelable from this file that also returns 0.
        return 0;
    }

    /**
     * One row of the vendor_offtake_data list in Details: a publication string plus four int
     * counts.
     */
    public static class Vendor_offtake_datum implements Parcelable {

        private String publication;
        private int line;
        private int returned;
        private int offtake;
        private int subscription;

        /**
         * The parcel order is line, subscription, publication, returned, offtake, which differs
         * from the declaration order. writeToParcel uses the same sequence.
         */
        protected Vendor_offtake_datum(Parcel in) {
            line = in.readInt();
            subscription = in.readInt();
            publication = in.readString();
            returned = in.readInt();
            offtake = in.readInt();
        }

        public static final Creator<Vendor_offtake_datum> CREATOR = new Creator<Vendor_offtake_datum>() {
            @Override
            public Vendor_offtake_datum createFromParcel(Parcel in) {
                return new Vendor_offtake_datum(in);
            }

            @Override
            public Vendor_offtake_datum[] newArray(int size) {
                return new Vendor_offtake_datum[size];
            }
        };

        public int getLine() {

            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getSubscription() {
            return subscription;
        }

        public void setSubscription(int subscription) {
            this.subscription = subscription;
        }

        public String getPublication() {
            return publication;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

        public int getReturned() {
            return returned;
        }

        public void setReturned(int returned) {
            this.returned = returned;
        }

        public int getOfftake() {
            return offtake;
        }

        public void setOfftake(int offtake) {
            this.offtake = offtake;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(line);
            parcel.writeInt(subscription);
            parcel.writeString(publication);
            parcel.writeInt(returned);
            parcel.writeInt(offtake);

        }
    }

    /**
     * Three strings (code, name, address) held by Details as a single nested object, not as a
     * list.
     */
    public static class Csp implements Parcelable {

        private String code;
        private String name;
        private String address;

        /**
         * Reads code, name, address in that order to match writeToParcel.
         */
        protected Csp(Parcel in) {
            code = in.readString();
            name = in.readString();
            address = in.readString();
        }

        public static final Creator<Csp> CREATOR = new Creator<Csp>() {
            @Override
            public Csp createFromParcel(Parcel in) {
                return new Csp(in);
            }

            @Override
            public Csp[] newArray(int size) {
                return new Csp[size];
            }
        };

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Any of the three strings may be null. writeString records that, and readString
            // returns null for it.
            parcel.writeString(code);
            parcel.writeString(name);
            parcel.writeString(address);
        }
    }

    /**
     * Pairs a competition string with one int value. Details keeps a list of these in
     * competition_data.
     */
    public static class Competition_datum implements Parcelable {

        private String competition;
        private int data;

        /**
         * Reads the int before the string, the reverse of the declaration order, because
         * writeToParcel writes them that way.
         */
        protected Competition_datum(Parcel in) {
            data = in.readInt();
            competition = in.readString();
        }

        public static final Creator<Competition_datum> CREATOR = new Creator<Competition_datum>() {
            @Override
            public Competition_datum createFromParcel(Parcel in) {
                return new Competition_datum(in);
            }

            @Override
            public Competition_datum[] newArray(int size) {
                return new Competition_datum[size];
            }
        };

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public String getCompetition() {
            return competition;
        }

        public void setCompetition(String competition) {
            this.competition = competition;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The int data goes first, then competition, which is the sequence the constructor
            // expects.
            parcel.writeInt(data);
            parcel.writeString(competition);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Has the same shape as Competition_datum (an int offtake and a competition string) but is a
     * separate type, stored in Details.competition_offtake_data.
     */
    public static class Competition_offtake_datum implements Parcelable {

        private String competition;
        private int offtake;

        /**
         * Reads offtake first, then competition, matching writeToParcel.
         */
        protected Competition_offtake_datum(Parcel in) {
            offtake = in.readInt();
            competition = in.readString();
        }

        public static final Creator<Competition_offtake_datum> CREATOR = new Creator<Competition_offtake_datum>() {
            @Override
            public Competition_offtake_datum createFromParcel(Parcel in) {
                return new Competition_offtake_datum(in);
            }

            @Override
            public Competition_offtake_datum[] newArray(int size) {
                return new Competition_offtake_datum[size];
            }
        };

        public int getOfftake() {
            return offtake;
        }

        public void setOfftake(int offtake) {
            this.offtake = offtake;
        }

        public String getCompetition() {
            return competition;
        }

        public void setCompetition(String competition) {
            this.competition = competition;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Same sequence as the constructor: the int before the string.
            parcel.writeInt(offtake);
            parcel.writeString(competition);
        }
    }

    /**
     * Three strings per entry of the documents_uploaded list in Details.
     */
    public static class Documents_uploaded implements Parcelable {

        private String file_name;
        private String document_type;
        private String doc_url;

        /**
         * Reads file_name, document_type, doc_url in that order, matching writeToParcel.
         */
        protected Documents_uploaded(Parcel in) {
            file_name = in.readString();
            document_type = in.readString();
            doc_url = in.readString();
        }

        public static final Creator<Documents_uploaded> CREATOR = new Creator<Documents_uploaded>() {
            @Override
            public Documents_uploaded createFromParcel(Parcel in) {
                return new Documents_uploaded(in);
            }

            @Override
            public Documents_uploaded[] newArray(int size) {
                return new Documents_uploaded[size];
            }
        };

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getDocument_type() {
            return document_type;
        }

        public void setDocument_type(String document_type) {
            this.document_type = document_type;
        }

        /**
         * Returns the string as stored. No parsing or checking of its format happens in this
         * class.
         */
        public String getDoc_url() {
            return doc_url;
        }

        public void setDoc_url(String doc_url) {
            this.doc_url = doc_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(file_name);
            parcel.writeString(document_type);
            parcel.writeString(doc_url);
        }
    }

    /**
     * The record reached through Task_.getDetails. It mixes single nested Parcelables, scalar
     * values and six typed lists. Each of its 35 fields is written and read, in one shared order.
     */
    public static class Details implements Parcelable {

        private Pp pp;
        private Center center;
        /**
         * An int that defaults to 0 when never set.
         */
        private int task_id;
        private Allocated_to_user allocated_to_user;
        /**
         * is_completed and cheques_collected each take one byte in the parcel, encoded as 1 or 0.
         */
        private boolean is_completed;
        private String completed_at;
        private String remarks;
        private String task_day;
        private String description;
        private String fo;
        private String fresh_unsold;
        private String returned;
        private String van_time;
        /**
         * The five booking values are ints. num_of_cheques, num_of_mres and calls_done further
         * down are Strings, so moving values between the two groups needs explicit parsing or
         * formatting.
         */
        private int bookings_online_count;
        private int bookings_card_count;
        private int bookings_wallet_count;
        private int bookings_cheques_count;
        /**
         * Holds whole numbers only, since it is an int with no fractional part.
         */
        private int bookings_cash_amount;
        private Csp csp;
        private Vendor vendor;
        private boolean cheques_collected;
        private String num_of_cheques;
        private String num_of_mres;
        private String calls_done;
        private String booking_status_fresh;
        private String booking_status_renewals;
        private String payment_status_cheques;
        private String payment_status_card;
        private String payment_status_online;
        /**
         * This and the other list fields start as null and stay null unless set or read from a
         * parcel that carried a list, so code iterating them needs a null check.
         */
        private ArrayList<Competition_datum> competition_data = null;

        private ArrayList<Publication_datum> publication_data = null;
        private ArrayList<Competition_offtake_datum> competition_offtake_data = null;
        private ArrayList<Vendor_offtake_datum> vendor_offtake_data = null;
        private ArrayList<Mre_present> mre_present = null;

        private ArrayList<Documents_uploaded> documents_uploaded = null;

        /**
         * Returns the nested object, or null if none was set or the parcel carried null.
         */
        public Pp getPp() {
            return pp;
        }

        public void setPp(Pp pp) {
            this.pp = pp;
        }

        public Center getCenter() {
            return center;
        }

        public void setCenter(Center center) {
            this.center = center;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public Allocated_to_user getAllocated_to_user() {
            return allocated_to_user;
        }

        public void setAllocated_to_user(Allocated_to_user allocated_to_user) {
            this.allocated_to_user = allocated_to_user;
        }

        public boolean isIs_completed() {
            return is_completed;
        }

        public void setIs_completed(boolean is_completed) {
            this.is_completed = is_completed;
        }

        public String getFresh_unsold() {
            return fresh_unsold;
        }

        public void setFresh_unsold(String fresh_unsold) {
            this.fresh_unsold = fresh_unsold;
        }

        public String getCompleted_at() {
            return completed_at;
        }

        public void setCompleted_at(String completed_at) {
            this.completed_at = completed_at;
        }

        public String getVan_time() {
            return van_time;
        }

        public void setVan_time(String van_time) {
            this.van_time = van_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the live list, not a copy, so edits through it change what this Details later
         * writes.
         */
        public ArrayList<Documents_uploaded> getDocuments_uploaded() {
            return documents_uploaded;
        }

        public void setDocuments_uploaded(ArrayList<Documents_uploaded> documents_uploaded) {
            this.documents_uploaded = documents_uploaded;
        }

        public String getFo() {
            return fo;
        }

        public void setFo(String fo) {
            this.fo = fo;
        }

        public String getTask_day() {
            return task_day;
        }

        public void setTask_day(String task_day) {
            this.task_day = task_day;
        }

        public String getReturned() {
            return returned;
        }

        public void setReturned(String returned) {
            this.returned = returned;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getBookings_online_count() {
            return bookings_online_count;
        }

        public void setBookings_online_count(int bookings_online_count) {
            this.bookings_online_count = bookings_online_count;
        }

        public int getBookings_card_count() {
            return bookings_card_count;
        }

        public void setBookings_card_count(int bookings_card_count) {
            this.bookings_card_count = bookings_card_count;
        }

        public int getBookings_wallet_count() {
            return bookings_wallet_count;
        }

        public void setBookings_wallet_count(int bookings_wallet_count) {
            this.bookings_wallet_count = bookings_wallet_count;
        }

        public int getBookings_cheques_count() {
            return bookings_cheques_count;
        }

        public void setBookings_cheques_count(int bookings_cheques_count) {
            this.bookings_cheques_count = bookings_cheques_count;
        }

        public int getBookings_cash_amount() {
            return bookings_cash_amount;
        }

        public void setBookings_cash_amount(int bookings_cash_amount) {
            this.bookings_cash_amount = bookings_cash_amount;
        }

        public ArrayList<Publication_datum> getPublication_data() {
            return publication_data;
        }

        public void setPublication_data(ArrayList<Publication_datum> publication_data) {
            this.publication_data = publication_data;
        }

        public ArrayList<Competition_datum> getCompetition_data() {
            return competition_data;
        }

        public void setCompetition_data(ArrayList<Competition_datum> competition_data) {
            this.competition_data = competition_data;
        }

        public Csp getCsp() {
            return csp;
        }

        public void setCsp(Csp csp) {
            this.csp = csp;
        }

        public boolean isCheques_collected() {
            return cheques_collected;
        }

        public void setCheques_collected(boolean cheques_collected) {
            this.cheques_collected = cheques_collected;
        }

        public Vendor getVendor() {
            return vendor;
        }

        public void setVendor(Vendor vendor) {
            this.vendor = vendor;
        }

        public ArrayList<Competition_offtake_datum> getCompetition_offtake_data() {
            return competition_offtake_data;
        }

        public void setCompetition_offtake_data(ArrayList<Competition_offtake_datum> competition_offtake_data) {
            this.competition_offtake_data = competition_offtake_data;
        }

        public String getNum_of_cheques() {
            return num_of_cheques;
        }

        public void setNum_of_cheques(String num_of_cheques) {
            this.num_of_cheques = num_of_cheques;
        }

        public ArrayList<Vendor_offtake_datum> getVendor_offtake_data() {
            return vendor_offtake_data;
        }

        public void setVendor_offtake_data(ArrayList<Vendor_offtake_datum> vendor_offtake_data) {
            this.vendor_offtake_data = vendor_offtake_data;
        }

        public String getPayment_status_online() {
            return payment_status_online;
        }

        public void setPayment_status_online(String payment_status_online) {
            this.payment_status_online = payment_status_online;
        }

        public String getCalls_done() {
            return calls_done;
        }

        public void setCalls_done(String calls_done) {
            this.calls_done = calls_done;
        }

        public String getPayment_status_card() {
            return payment_status_card;
        }

        public void setPayment_status_card(String payment_status_card) {
            this.payment_status_card = payment_status_card;
        }

        public String getPayment_status_cheques() {
            return payment_status_cheques;
        }

        public void setPayment_status_cheques(String payment_status_cheques) {
            this.payment_status_cheques = payment_status_cheques;
        }

        public String getNum_of_mres() {
            return num_of_mres;
        }

        public void setNum_of_mres(String num_of_mres) {
            this.num_of_mres = num_of_mres;
        }

        public String getBooking_status_fresh() {
            return booking_status_fresh;
        }

        public void setBooking_status_fresh(String booking_status_fresh) {
            this.booking_status_fresh = booking_status_fresh;
        }

        public String getBooking_status_renewals() {
            return booking_status_renewals;
        }

        public void setBooking_status_renewals(String booking_status_renewals) {
            this.booking_status_renewals = booking_status_renewals;
        }

        public ArrayList<Mre_present> getMre_present() {
            return mre_present;
        }

        public void setMre_present(ArrayList<Mre_present> mre_present) {
            this.mre_present = mre_present;
        }

        /**
         * Reads in exactly the sequence writeToParcel writes, with nested objects, ints, bytes,
         * strings and lists interleaved. Adding or moving a field in only one of the two methods
         * misaligns every later read, which yields wrong values or a failed typed read.
         */
        protected Details(Parcel in) {
            // readParcelable reads the class name written by writeParcelable, loads that class
            // through the given loader and calls its CREATOR. If null was written, it returns
            // null.
            pp = in.readParcelable(Pp.class.getClassLoader());
            center = in.readParcelable(Center.class.getClassLoader());
            task_id = in.readInt();
            allocated_to_user = in.readParcelable(Allocated_to_user.class.getClassLoader());
            // Byte 1 reads as true and byte 0 as false.
            is_completed = in.readByte() != 0;
            completed_at = in.readString();
            remarks = in.readString();
            task_day = in.readString();
            description = in.readString();
            fo = in.readString();
            fresh_unsold = in.readString();
            returned = in.readString();
            van_time = in.readString();
            bookings_online_count = in.readInt();
            bookings_card_count = in.readInt();
            bookings_wallet_count = in.readInt();
            bookings_cheques_count = in.readInt();
            bookings_cash_amount = in.readInt();
            // Typed lists carry no class name per element. Each element is built by the CREATOR
            // passed here, so it must be the type that writeTypedList was given for that position.
            competition_data = in.createTypedArrayList(Competition_datum.CREATOR);
            publication_data = in.createTypedArrayList(Publication_datum.CREATOR);
            // Csp and Vendor sit between the booking data and the status strings in the stream, at
            // the same place as in writeToParcel.
            csp = in.readParcelable(Csp.class.getClassLoader());
            vendor = in.readParcelable(Vendor.class.getClassLoader());
            cheques_collected = in.readByte() != 0;
            num_of_cheques = in.readString();
            num_of_mres = in.readString();
            calls_done = in.readString();
            booking_status_fresh = in.readString();
            booking_status_renewals = in.readString();
            payment_status_cheques = in.readString();
            payment_status_card = in.readString();
            payment_status_online = in.readString();
            // The last four reads are lists, and documents_uploaded is the final item. After it
            // the enclosing Task_ continues by reading task_name.
            competition_offtake_data = in.createTypedArrayList(Competition_offtake_datum.CREATOR);
            vendor_offtake_data = in.createTypedArrayList(Vendor_offtake_datum.CREATOR);
            mre_present = in.createTypedArrayList(Mre_present.CREATOR);
            documents_uploaded = in.createTypedArrayList(Documents_uploaded.CREATOR);
        }

        /**
         * readParcelable locates this CREATOR when Task_ reads its details field using the Details
         * class loader.
         */
        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags received here are passed on to each nested writeParcelable, so nested
            // objects see the same flags as Details.
            dest.writeParcelable(pp, flags);
            dest.writeParcelable(center, flags);
            // Writes the scalars in the order the constructor reads them: task_id, the completion
            // byte, then eight strings.
            dest.writeInt(task_id);
            dest.writeParcelable(allocated_to_user, flags);
            dest.writeByte((byte) (is_completed ? 1 : 0));
            dest.writeString(completed_at);
            dest.writeString(remarks);
            dest.writeString(task_day);
            dest.writeString(description);
            dest.writeString(fo);
            dest.writeString(fresh_unsold);
            dest.writeString(returned);
            dest.writeString(van_time);
            dest.writeInt(bookings_online_count);
            dest.writeInt(bookings_card_count);
            dest.writeInt(bookings_wallet_count);
            dest.writeInt(bookings_cheques_count);
            dest.writeInt(bookings_cash_amount);
            // The two lists follow the five booking ints and come before Csp and Vendor, matching
            // the constructor.
            dest.writeTypedList(competition_data);
            dest.writeTypedList(publication_data);
            dest.writeParcelable(csp, flags);
            dest.writeParcelable(vendor, flags);
            // Written as 1 or 0, then read back with != 0.
            dest.writeByte((byte) (cheques_collected ? 1 : 0));
            dest.writeString(num_of_cheques);
            dest.writeString(num_of_mres);
            dest.writeString(calls_done);
            dest.writeString(booking_status_fresh);
            dest.writeString(booking_status_renewals);
            dest.writeString(payment_status_cheques);
            dest.writeString(payment_status_card);
            dest.writeString(payment_status_online);
            dest.writeTypedList(competition_offtake_data);
            dest.writeTypedList(vendor_offtake_data);
            dest.writeTypedList(mre_present);
            // This must remain the last write, because the constructor reads documents_uploaded
            // last.
            dest.writeTypedList(documents_uploaded);
        }
    }

    /**
     * Holds code, name and address strings, the same layout as Csp. It is still a distinct type:
     * writeParcelable records the class name, so a Csp parcel is not read back as a Vendor.
     */
    public static class Vendor implements Parcelable {

        private String code;
        private String name;
        private String address;

        protected Vendor(Parcel in) {
            code = in.readString();
            name = in.readString();
            address = in.readString();
        }

        public static final Creator<Vendor> CREATOR = new Creator<Vendor>() {
            @Override
            public Vendor createFromParcel(Parcel in) {
                return new Vendor(in);
            }

            @Override
            public Vendor[] newArray(int size) {
                return new Vendor[size];
            }
        };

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The name, which the call form's vendor list shows.
         */
        @Override
        public String toString() {
            // Returns null when name is null.
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
            parcel.writeString(address);
        }
    }

    /**
     * A code and name pair. Details keeps a list of these in mre_present.
     */
    public static class Mre_present implements Parcelable {

        private String code;
        private String name;

        protected Mre_present(Parcel in) {
            code = in.readString();
            name = in.readString();
        }

        public static final Creator<Mre_present> CREATOR = new Creator<Mre_present>() {
            @Override
            public Mre_present createFromParcel(Parcel in) {
                return new Mre_present(in);
            }

            @Override
            public Mre_present[] newArray(int size) {
                return new Mre_present[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
        }
    }

    /**
     * One group in the root's tasks list. It holds three counts, two names, a type id and a list
     * of Task_ entries.
     */
    public static class Task implements Parcelable {

        /**
         * The list of Task_ entries, parceled after all scalar fields.
         */
        private ArrayList<Task_> tasks = null;
        private int task_type_id;
        private int completed;
        private String task_name;
        private String task_display_name;
        private int not_completed;
        /**
         * The three counts are stored as given. Nothing here derives total from completed and
         * not_completed, or checks the counts against the size of tasks.
         */
        private int total;

        /**
         * Reads seven fields in the order task_type_id, completed, task_name, task_display_name,
         * not_completed, total, tasks. This matches writeToParcel below.
         */
        protected Task(Parcel in) {
            task_type_id = in.readInt();
            completed = in.readInt();
            task_name = in.readString();
            task_display_name = in.readString();
            not_completed = in.readInt();
            total = in.readInt();
            // Each Task_ read here reads a full Details in turn, so this call consumes most of a
            // Task's bytes.
            tasks = in.createTypedArrayList(Task_.CREATOR);
        }

        public static final Creator<Task> CREATOR = new Creator<Task>() {
            @Override
            public Task createFromParcel(Parcel in) {
                return new Task(in);
            }

            @Override
            public Task[] newArray(int size) {
                return new Task[size];
            }
        };

        public ArrayList<Task_> getTasks() {
            return tasks;
        }

        public void setTasks(ArrayList<Task_> tasks) {
            this.tasks = tasks;
        }

        public int getTask_type_id() {
            return task_type_id;
        }

        public void setTask_type_id(int task_type_id) {
            this.task_type_id = task_type_id;
        }

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_display_name() {
            return task_display_name;
        }

        public void setTask_display_name(String task_display_name) {
            this.task_display_name = task_display_name;
        }

        public int getNot_completed() {
            return not_completed;
        }

        public void setNot_completed(int not_completed) {
            this.not_completed = not_completed;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(task_type_id);
            parcel.writeInt(completed);
            parcel.writeString(task_name);
            parcel.writeString(task_display_name);
            parcel.writeInt(not_completed);
            parcel.writeInt(total);
            // Writes the Task_ list last. A Task with 3 entries writes six scalar values, then the
            // int 3, then three Task_ records, each embedding a Details.
            parcel.writeTypedList(tasks);
        }
    }

    /**
     * One entry of Task.tasks. It joins a type string, a name pair and a type id with a single
     * Details object.
     */
    public static class Task_ implements Parcelable {

        private String type_of_task;
        private Details details;
        private String task_name;
        /**
         * task_type_id and the two name strings also exist on Task. Each copy is stored
         * independently, and nothing in this file keeps them in sync.
         */
        private int task_type_id;
        private String task_display_name;

        /**
         * Reads type_of_task, details, task_name, task_type_id, task_display_name, the same order
         * writeToParcel uses.
         */
        protected Task_(Parcel in) {
            type_of_task = in.readString();
            // details is null if writeParcelable was given null.
            details = in.readParcelable(Details.class.getClassLoader());
            task_name = in.readString();
            task_type_id = in.readInt();
            task_display_name = in.readString();
        }

        public static final Creator<Task_> CREATOR = new Creator<Task_>() {
            @Override
            public Task_ createFromParcel(Parcel in) {
                return new Task_(in);
            }

            @Override
            public Task_[] newArray(int size) {
                return new Task_[size];
            }
        };

        public String getType_of_task() {
            return type_of_task;
        }

        public void setType_of_task(String type_of_task) {
            this.type_of_task = type_of_task;
        }

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public int getTask_type_id() {
            return task_type_id;
        }

        public void setTask_type_id(int task_type_id) {
            this.task_type_id = task_type_id;
        }

        public String getTask_display_name() {
            return task_display_name;
        }

        public void setTask_display_name(String task_display_name) {
            this.task_display_name = task_display_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(type_of_task);
            // Passes this object's flags i on to Details.writeToParcel through writeParcelable. A
            // null details writes only a null marker.
            parcel.writeParcelable(details, i);
            parcel.writeString(task_name);
            parcel.writeInt(task_type_id);
            parcel.writeString(task_display_name);


        }
    }

    /**
     * Holds a code string and a name string, and is the type of Details.pp.
     */
    public static class Pp implements Parcelable {

        private String code;
        private String name;

        /**
         * Reads code, then name, matching writeToParcel.
         */
        protected Pp(Parcel in) {
            code = in.readString();
            name = in.readString();
        }

        public static final Creator<Pp> CREATOR = new Creator<Pp>() {
            @Override
            public Pp createFromParcel(Parcel in) {
                return new Pp(in);
            }

            @Override
            public Pp[] newArray(int size) {
                return new Pp[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
        }
    }

    /**
     * Pairs an int data with a publication string, as an element of Details.publication_data. Its
     * layout matches Competition_datum, but the types are separate.
     */
    public static class Publication_datum implements Parcelable {

        private String publication;
        private int data;

        /**
         * Reads the int before the string, the order writeToParcel uses.
         */
        protected Publication_datum(Parcel in) {
            data = in.readInt();
            publication = in.readString();
        }

        public static final Creator<Publication_datum> CREATOR = new Creator<Publication_datum>() {
            @Override
            public Publication_datum createFromParcel(Parcel in) {
                return new Publication_datum(in);
            }

            @Override
            public Publication_datum[] newArray(int size) {
                return new Publication_datum[size];
            }
        };

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public String getPublication() {
            return publication;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(data);
            parcel.writeString(publication);
        }
    }

    /**
     * Holds stn, code and name strings, and is the type of Details.center.
     */
    public static class Center implements Parcelable {

        private String stn;
        private String code;
        private String name;

        /**
         * Reads stn, code, name in that order to match writeToParcel.
         */
        protected Center(Parcel in) {
            stn = in.readString();
            code = in.readString();
            name = in.readString();
        }

        public static final Creator<Center> CREATOR = new Creator<Center>() {
            @Override
            public Center createFromParcel(Parcel in) {
                return new Center(in);
            }

            @Override
            public Center[] newArray(int size) {
                return new Center[size];
            }
        };

        public String getStn() {
            return stn;
        }

        public void setStn(String stn) {
            this.stn = stn;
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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Same sequence as the constructor. Reordering these three calls would swap the
            // strings silently, with no error.
            parcel.writeString(stn);
            parcel.writeString(code);
            parcel.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds a code and a name string, and is the type of Details.allocated_to_user.
     */
    public static class Allocated_to_user implements Parcelable {

        private String code;
        private String name;

        /**
         * Reads code, then name, matching writeToParcel.
         */
        protected Allocated_to_user(Parcel in) {
            code = in.readString();
            name = in.readString();
        }

        public static final Creator<Allocated_to_user> CREATOR = new Creator<Allocated_to_user>() {
            @Override
            public Allocated_to_user createFromParcel(Parcel in) {
                return new Allocated_to_user(in);
            }

            @Override
            public Allocated_to_user[] newArray(int size) {
                return new Allocated_to_user[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Same two-string order as the constructor reads.
            parcel.writeString(code);
            parcel.writeString(name);
        }
    }
}
