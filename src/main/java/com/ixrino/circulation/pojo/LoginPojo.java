/*
 * Holds one user's identity strings, a list of numeric user-type entries, a set of boolean flags,
 * an integer version number and several contact and centre strings, and lets the whole record
 * travel inside an Android Parcel. Callers can fill it through the empty constructor and setters,
 * and read it through plain getters. writeToParcel flattens every field in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads the fields back in that same order. The two
 * methods therefore form one contract that must change together.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginPojo implements Parcelable {

    private String user_id;
    private String name;
    private boolean success;

    /**
     * Starts as null and stays null until setUser_type or the Parcel constructor assigns it. After
     * unparcelling it always refers to a list object, because the constructor allocates one before
     * reading.
     */
    private ArrayList<User_type> user_type = null;

    /**
     * Every boolean field defaults to false on a new instance. Each one travels through the Parcel
     * as a single byte: 1 for true and 0 for false.
     */
    private boolean allow_unsold_dashboard;
    private boolean allow_unsold_listing;
    private boolean allow_add_order;
    private boolean allow_coupon_scaning;
    private boolean allow_coupon_listing;
    private boolean allow_my_task_listing;
    private boolean allow_add_task;
    private boolean allow_lead_dashboard;
    private boolean allow_lead_listing;
    private boolean allow_lead_addition;
    private boolean allow_non_paid_pub_wise_listing;
    private boolean add_main_center_lat_long;
    private boolean allow_leave_marking;
    private boolean allow_attendance_dashboard;
    private boolean allow_add_monthly_avg_vendor_offtake;
    private boolean allow_list_monthly_avg_vendor_offtake;
    private boolean coupon_allowed;
    private boolean is_followup_dashboard_allowed;
    private boolean allow_follow_up;

    private String user_name;
    private String email;

    private boolean is_vendor_offtake_allowed;
    private boolean is_vendor_offtake_dashboard_allowed;
    /**
     * Plain int, so it is 0 when never set. It is the only numeric field and travels with writeInt
     * rather than as a byte.
     */
    private int latest_android_version;
    private String mob_no;
    private String main_center;
    private String main_center_id;
    private String profile_image_url;

    public boolean isIs_vendor_offtake_allowed() {
        return is_vendor_offtake_allowed;
    }

    public void setIs_vendor_offtake_allowed(boolean is_vendor_offtake_allowed) {
        this.is_vendor_offtake_allowed = is_vendor_offtake_allowed;
    }

    public boolean isIs_vendor_offtake_dashboard_allowed() {
        return is_vendor_offtake_dashboard_allowed;
    }

    public void setIs_vendor_offtake_dashboard_allowed(boolean is_vendor_offtake_dashboard_allowed) {
        this.is_vendor_offtake_dashboard_allowed = is_vendor_offtake_dashboard_allowed;
    }

    public String getMob_no() {
        return mob_no;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
    }

    public String getMain_center() {
        return main_center;
    }

    public void setMain_center(String main_center) {
        this.main_center = main_center;
    }

    public String getMain_center_id() {
        return main_center_id;
    }

    public void setMain_center_id(String main_center_id) {
        this.main_center_id = main_center_id;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public boolean isIs_followup_dashboard_allowed() {
        return is_followup_dashboard_allowed;
    }

    public void setIs_followup_dashboard_allowed(boolean is_followup_dashboard_allowed) {
        this.is_followup_dashboard_allowed = is_followup_dashboard_allowed;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isAllow_coupon_scaning() {
        return allow_coupon_scaning;
    }

    public void setAllow_coupon_scaning(boolean allow_coupon_scaning) {
        this.allow_coupon_scaning = allow_coupon_scaning;
    }

    public boolean isAllow_coupon_listing() {
        return allow_coupon_listing;
    }

    public void setAllow_coupon_listing(boolean allow_coupon_listing) {
        this.allow_coupon_listing = allow_coupon_listing;
    }

    public boolean isAllow_follow_up() {
        return allow_follow_up;
    }

    public void setAllow_follow_up(boolean allow_follow_up) {
        this.allow_follow_up = allow_follow_up;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by this
     * object and by anything later written to a Parcel.
     */
    public ArrayList<User_type> getUser_type() {
        return user_type;
    }

    /**
     * Keeps the given reference as is. Passing null is allowed, and writeToParcel then hands null
     * to writeList.
     */
    public void setUser_type(ArrayList<User_type> user_type) {
        this.user_type = user_type;
    }

    public boolean isAllow_add_order() {
        return allow_add_order;
    }

    public void setAllow_add_order(boolean allow_add_order) {
        this.allow_add_order = allow_add_order;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAllow_non_paid_pub_wise_listing() {
        return allow_non_paid_pub_wise_listing;
    }

    public void setAllow_non_paid_pub_wise_listing(boolean allow_non_paid_pub_wise_listing) {
        this.allow_non_paid_pub_wise_listing = allow_non_paid_pub_wise_listing;
    }

    public boolean isAllow_unsold_dashboard() {
        return allow_unsold_dashboard;
    }

    public void setAllow_unsold_dashboard(boolean allow_unsold_dashboard) {
        this.allow_unsold_dashboard = allow_unsold_dashboard;
    }

    public boolean isAllow_lead_addition() {
        return allow_lead_addition;
    }

    public void setAllow_lead_addition(boolean allow_lead_addition) {
        this.allow_lead_addition = allow_lead_addition;
    }

    public boolean isAllow_unsold_listing() {
        return allow_unsold_listing;
    }

    public void setAllow_unsold_listing(boolean allow_unsold_listing) {
        this.allow_unsold_listing = allow_unsold_listing;
    }

    public boolean isAllow_lead_listing() {
        return allow_lead_listing;
    }

    public void setAllow_lead_listing(boolean allow_lead_listing) {
        this.allow_lead_listing = allow_lead_listing;
    }

    public boolean isAllow_lead_dashboard() {
        return allow_lead_dashboard;
    }

    public void setAllow_lead_dashboard(boolean allow_lead_dashboard) {
        this.allow_lead_dashboard = allow_lead_dashboard;
    }

    public boolean isAllow_my_task_listing() {
        return allow_my_task_listing;
    }

    public void setAllow_my_task_listing(boolean allow_my_task_listing) {
        this.allow_my_task_listing = allow_my_task_listing;
    }

    public boolean isAllow_add_task() {
        return allow_add_task;
    }

    public void setAllow_add_task(boolean allow_add_task) {
        this.allow_add_task = allow_add_task;
    }

    public int getLatest_android_version() {
        return latest_android_version;
    }

    public void setLatest_android_version(int latest_android_version) {
        this.latest_android_version = latest_android_version;
    }

    public boolean isAdd_main_center_lat_long() {
        return add_main_center_lat_long;
    }

    public void setAdd_main_center_lat_long(boolean add_main_center_lat_long) {
        this.add_main_center_lat_long = add_main_center_lat_long;
    }

    public boolean isAllow_leave_marking() {
        return allow_leave_marking;
    }

    public void setAllow_leave_marking(boolean allow_leave_marking) {
        this.allow_leave_marking = allow_leave_marking;
    }

    public boolean isAllow_attendance_dashboard() {
        return allow_attendance_dashboard;
    }

    public void setAllow_attendance_dashboard(boolean allow_attendance_dashboard) {
        this.allow_attendance_dashboard = allow_attendance_dashboard;
    }

    public boolean isAllow_add_monthly_avg_vendor_offtake() {
        return allow_add_monthly_avg_vendor_offtake;
    }

    public void setAllow_add_monthly_avg_vendor_offtake(boolean allow_add_monthly_avg_vendor_offtake) {
        this.allow_add_monthly_avg_vendor_offtake = allow_add_monthly_avg_vendor_offtake;
    }

    public boolean isAllow_list_monthly_avg_vendor_offtake() {
        return allow_list_monthly_avg_vendor_offtake;
    }

    public void setAllow_list_monthly_avg_vendor_offtake(boolean allow_list_monthly_avg_vendor_offtake) {
        this.allow_list_monthly_avg_vendor_offtake = allow_list_monthly_avg_vendor_offtake;
    }

    public boolean isCoupon_allowed() {
        return coupon_allowed;
    }

    public void setCoupon_allowed(boolean coupon_allowed) {
        this.coupon_allowed = coupon_allowed;
    }

    /**
     * One entry of the user_type list, holding a single int. It implements Serializable because
     * Parcel.writeList writes each element as a generic value, and a class that is neither
     * Parcelable nor another Parcel-known type must be Serializable to be written that way.
     */
    public static class User_type implements Serializable {
        private int user_value;

        public int getUser_value() {
            return user_value;
        }

        public void setUser_value(int user_value) {
            this.user_value = user_value;
        }
    }

    /**
     * Empty constructor for building an instance field by field. Every boolean starts false, the
     * int starts at 0 and every reference starts at null.
     */
    public LoginPojo() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Each read consumes the next
     * value in the stream, so this sequence mirrors writeToParcel line for line. If a field is
     * added, removed or moved on only one side, every later field is read from the wrong bytes,
     * for example a String read where a boolean byte was written.
     */
    protected LoginPojo(Parcel in) {
        user_id = in.readString();
        name = in.readString();
        // Any non-zero byte counts as true, so the 1 or 0 written by writeToParcel maps back to
        // true or false.
        success = in.readByte() != 0;
        // A fresh list is needed because readList fills a list it is given rather than returning
        // one.
        user_type = new ArrayList<>();
        // The class loader of User_type lets the Parcel resolve the class of each serialized
        // element.
        in.readList(user_type, User_type.class.getClassLoader());
        allow_unsold_dashboard = in.readByte() != 0;
        allow_unsold_listing = in.readByte() != 0;
        allow_add_order = in.readByte() != 0;
        allow_coupon_scaning = in.readByte() != 0;
        allow_coupon_listing = in.readByte() != 0;
        allow_my_task_listing = in.readByte() != 0;
        allow_add_task = in.readByte() != 0;
        allow_lead_dashboard = in.readByte() != 0;
        allow_lead_listing = in.readByte() != 0;
        allow_lead_addition = in.readByte() != 0;
        allow_non_paid_pub_wise_listing = in.readByte() != 0;
        add_main_center_lat_long = in.readByte() != 0;
        allow_leave_marking = in.readByte() != 0;
        allow_attendance_dashboard = in.readByte() != 0;
        allow_add_monthly_avg_vendor_offtake = in.readByte() != 0;
        allow_list_monthly_avg_vendor_offtake = in.readByte() != 0;
        coupon_allowed = in.readByte() != 0;
        is_followup_dashboard_allowed = in.readByte() != 0;
        allow_follow_up = in.readByte() != 0;
        user_name = in.readString();
        email = in.readString();
        is_vendor_offtake_allowed = in.readByte() != 0;
        is_vendor_offtake_dashboard_allowed = in.readByte() != 0;
        // Matches the writeInt in writeToParcel. It is the only four-byte int in the stream and
        // sits between the last two flag bytes and the final four strings.
        latest_android_version = in.readInt();
        mob_no = in.readString();
        main_center = in.readString();
        main_center_id = in.readString();
        profile_image_url = in.readString();
    }

    /**
     * Factory the Android framework looks up by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<LoginPojo> CREATOR = new Creator<LoginPojo>() {
        @Override
        public LoginPojo createFromParcel(Parcel in) {
            return new LoginPojo(in);
        }

        @Override
        public LoginPojo[] newArray(int size) {
            return new LoginPojo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no flattened field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(name);
        dest.writeByte((byte) (success ? 1 : 0));
        // The list sits between success and the first allow flag both here and in the constructor.
        // writeList records the size and then each element.
        dest.writeList(user_type);
        dest.writeByte((byte) (allow_unsold_dashboard ? 1 : 0));
        dest.writeByte((byte) (allow_unsold_listing ? 1 : 0));
        dest.writeByte((byte) (allow_add_order ? 1 : 0));
        dest.writeByte((byte) (allow_coupon_scaning ? 1 : 0));
        dest.writeByte((byte) (allow_coupon_listing ? 1 : 0));
        dest.writeByte((byte) (allow_my_task_listing ? 1 : 0));
        dest.writeByte((byte) (allow_add_task ? 1 : 0));
        dest.writeByte((byte) (allow_lead_dashboard ? 1 : 0));
        dest.writeByte((byte) (allow_lead_listing ? 1 : 0));
        dest.writeByte((byte) (allow_lead_addition ? 1 : 0));
        dest.writeByte((byte) (allow_non_paid_pub_wise_listing ? 1 : 0));
        dest.writeByte((byte) (add_main_center_lat_long ? 1 : 0));
        dest.writeByte((byte) (allow_leave_marking ? 1 : 0));
        dest.writeByte((byte) (allow_attendance_dashboard ? 1 : 0));
        dest.writeByte((byte) (allow_add_monthly_avg_vendor_offtake ? 1 : 0));
        dest.writeByte((byte) (allow_list_monthly_avg_vendor_offtake ? 1 : 0));
        dest.writeByte((byte) (coupon_allowed ? 1 : 0));
        dest.writeByte((byte) (is_followup_dashboard_allowed ? 1 : 0));
        dest.writeByte((byte) (allow_follow_up ? 1 : 0));
        dest.writeString(user_name);
        dest.writeString(email);
        dest.writeByte((byte) (is_vendor_offtake_allowed ? 1 : 0));
        dest.writeByte((byte) (is_vendor_offtake_dashboard_allowed ? 1 : 0));
        dest.writeInt(latest_android_version);
        dest.writeString(mob_no);
        dest.writeString(main_center);
        dest.writeString(main_center_id);
        dest.writeString(profile_image_url);
    }
}
