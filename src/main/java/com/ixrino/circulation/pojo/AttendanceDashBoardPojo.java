/*
 * Models the attendance dashboard response as nested classes. Result holds the summary rows, the
 * present groups, the absent groups, and the business unit and location rows, the last two reusing
 * User_detail. Each group holds a list of users, and each User_detail holds its check-in and
 * check-out pairs. Summary_result and Result are plain holders with getters only. The group, user
 * and check-in classes write themselves to a Parcel field by field and are rebuilt through their
 * CREATOR, so every nested list inside a Parcelable must itself be Parcelable.
 */
package com.ixrino.circulation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The attendance dashboard (get-attendance-dashboard-data). The detailed and absent groups are
 * Parcelable because the present/absent tabs receive them in their arguments. period_1 to
 * period_5 are the counts per check-in time slot, kept as text because they are shown as is.
 */
public class AttendanceDashBoardPojo {

    private boolean success;
    private Result result;

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Not Parcelable itself; the Parcelable group lists it holds can be put in a Bundle or Parcel
     * on their own.
     */
    public static class Result {

        private ArrayList<Summary_result> summary_result;
        private ArrayList<Detailed_result> detailed_result;
        private ArrayList<Others_result> others_result;
        /**
         * The bu and location rows share the User_detail type with the users listed under each
         * Detailed_result.
         */
        private ArrayList<User_detail> bu;
        private ArrayList<User_detail> location;

        public ArrayList<Summary_result> getSummary_result() {
            return summary_result;
        }

        public ArrayList<Detailed_result> getDetailed_result() {
            return detailed_result;
        }

        public ArrayList<Others_result> getOthers_result() {
            return others_result;
        }

        public ArrayList<User_detail> getBu() {
            return bu;
        }

        public ArrayList<User_detail> getLocation() {
            return location;
        }
    }

    /**
     * Present users of one user type, with their count per time slot.
     */
    public static class Summary_result {

        /**
         * Summary_result is not Parcelable, so unlike Detailed_result it cannot be passed in a
         * Bundle.
         */
        private String display_name;
        /**
         * Nothing here checks that total_present stays at or below total_users; both are taken as
         * given.
         */
        private int total_present;
        private int total_users;
        /**
         * The period values are strings, so a caller that adds them up must parse each one first.
         */
        private String period_1;
        private String period_2;
        private String period_3;
        private String period_4;
        private String period_5;

        public String getDisplay_name() {
            return display_name;
        }

        public int getTotal_present() {
            return total_present;
        }

        public int getTotal_users() {
            return total_users;
        }

        public String getPeriod_1() {
            return period_1;
        }

        public String getPeriod_2() {
            return period_2;
        }

        public String getPeriod_3() {
            return period_3;
        }

        public String getPeriod_4() {
            return period_4;
        }

        public String getPeriod_5() {
            return period_5;
        }
    }

    /**
     * One group of users (by type) with who of them is present.
     */
    public static class Detailed_result implements Parcelable {

        private String display_name;
        private int total_present;
        private int total_users;
        /**
         * Each element must be a User_detail, so that createTypedArrayList can rebuild it with
         * User_detail.CREATOR.
         */
        private ArrayList<User_detail> user_details;

        public String getDisplay_name() {
            return display_name;
        }

        public int getTotal_present() {
            return total_present;
        }

        public int getTotal_users() {
            return total_users;
        }

        public ArrayList<User_detail> getUser_details() {
            return user_details;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: the name, two ints, then
         * the user list. Changing one order without the other shifts every later value.
         */
        protected Detailed_result(Parcel in) {
            display_name = in.readString();
            total_present = in.readInt();
            total_users = in.readInt();
            // The nested list is rebuilt element by element through User_detail.CREATOR; a list
            // written as null reads back as null.
            user_details = in.createTypedArrayList(User_detail.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(display_name);
            dest.writeInt(total_present);
            dest.writeInt(total_users);
            // writeTypedList calls writeToParcel on each User_detail, so the nested users and
            // their check-in lists are written too.
            dest.writeTypedList(user_details);
        }

        /**
         * Returns zero because none of these objects writes a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static CREATOR by name when unparceling, for example from
         * fragment arguments; newArray serves typed array reads.
         */
        public static final Creator<Detailed_result> CREATOR = new Creator<Detailed_result>() {
            @Override
            public Detailed_result createFromParcel(Parcel in) {
                return new Detailed_result(in);
            }

            @Override
            public Detailed_result[] newArray(int size) {
                return new Detailed_result[size];
            }
        };
    }

    /**
     * One user's day (FTD) or month (MTD), or one business unit or location row. id is null for
     * rows that are no user.
     */
    public static class User_detail implements Parcelable {

        /**
         * id is a string, so null can mark rows that are no user; writeString and readString carry
         * null through a Parcel unchanged.
         */
        private String id;
        private String name;
        private int total_present;
        private int total_users;
        private String period_1;
        private String period_2;
        private String period_3;
        private String period_4;
        private String period_5;
        private int present_days;
        private int total_weekly_off_days;
        private String cot;
        private boolean is_late;
        private boolean is_too_late;
        private ArrayList<Attendance_detail> attendance_details;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotal_present() {
            return total_present;
        }

        public int getTotal_users() {
            return total_users;
        }

        public String getPeriod_1() {
            return period_1;
        }

        public String getPeriod_2() {
            return period_2;
        }

        public String getPeriod_3() {
            return period_3;
        }

        public String getPeriod_4() {
            return period_4;
        }

        public String getPeriod_5() {
            return period_5;
        }

        public int getPresent_days() {
            return present_days;
        }

        public int getTotal_weekly_off_days() {
            return total_weekly_off_days;
        }

        public String getCot() {
            return cot;
        }

        public boolean isIs_late() {
            return is_late;
        }

        /**
         * is_late and is_too_late are separate flags, and nothing here requires one to be set when
         * the other is.
         */
        public boolean isIs_too_late() {
            return is_too_late;
        }

        public ArrayList<Attendance_detail> getAttendance_details() {
            return attendance_details;
        }

        /**
         * Makes fifteen reads in the same order as the fifteen writes in writeToParcel: id, name,
         * two ints, five periods, two ints, cot, two flags, then the check-in list.
         */
        protected User_detail(Parcel in) {
            id = in.readString();
            name = in.readString();
            total_present = in.readInt();
            total_users = in.readInt();
            period_1 = in.readString();
            period_2 = in.readString();
            period_3 = in.readString();
            period_4 = in.readString();
            period_5 = in.readString();
            present_days = in.readInt();
            total_weekly_off_days = in.readInt();
            cot = in.readString();
            // Each flag is stored as one byte: 1 reads back as true and 0 as false, and any
            // non-zero byte counts as true.
            is_late = in.readByte() != 0;
            is_too_late = in.readByte() != 0;
            // Read last because it is written last. The check-in pairs are rebuilt through
            // Attendance_detail.CREATOR, and a null list stays null.
            attendance_details = in.createTypedArrayList(Attendance_detail.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(total_present);
            dest.writeInt(total_users);
            dest.writeString(period_1);
            dest.writeString(period_2);
            dest.writeString(period_3);
            dest.writeString(period_4);
            dest.writeString(period_5);
            dest.writeInt(present_days);
            dest.writeInt(total_weekly_off_days);
            dest.writeString(cot);
            // Writes true as 1 and false as 0, to match the != 0 test in the Parcel constructor.
            dest.writeByte(is_late ? (byte) 1 : (byte) 0);
            dest.writeByte(is_too_late ? (byte) 1 : (byte) 0);
            dest.writeTypedList(attendance_details);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild User_detail objects, including those nested in Detailed_result and
         * in a bu or location list placed in a Parcel.
         */
        public static final Creator<User_detail> CREATOR = new Creator<User_detail>() {
            @Override
            public User_detail createFromParcel(Parcel in) {
                return new User_detail(in);
            }

            @Override
            public User_detail[] newArray(int size) {
                return new User_detail[size];
            }
        };
    }

    /**
     * One check-in and its check-out, as ISO date-time text; either may be null.
     */
    public static class Attendance_detail implements Parcelable {

        /**
         * Both are kept as the server's text. Nothing here parses them, so a null checkout is
         * written and read back as null.
         */
        private String checkin;
        private String checkout;

        public String getCheckin() {
            return checkin;
        }

        public String getCheckout() {
            return checkout;
        }

        /**
         * checkin is read before checkout, as writeToParcel writes them.
         */
        protected Attendance_detail(Parcel in) {
            checkin = in.readString();
            checkout = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(checkin);
            dest.writeString(checkout);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Referenced by User_detail's Parcel constructor to rebuild its attendance_details list.
         */
        public static final Creator<Attendance_detail> CREATOR = new Creator<Attendance_detail>() {
            @Override
            public Attendance_detail createFromParcel(Parcel in) {
                return new Attendance_detail(in);
            }

            @Override
            public Attendance_detail[] newArray(int size) {
                return new Attendance_detail[size];
            }
        };
    }

    /**
     * One group of users (by type) with who of them is absent.
     */
    public static class Others_result implements Parcelable {

        /**
         * The field names differ from Detailed_result's, so code written for present groups cannot
         * read these through the same getters.
         */
        private String other_display_name;
        private int total_not_present;
        private int total_users;
        /**
         * Holds OtherUserDetails, which carry only an id and a name, not the full User_detail with
         * counts and check-ins.
         */
        private ArrayList<OtherUserDetails> other_user_details;

        public String getOther_display_name() {
            return other_display_name;
        }

        public int getTotal_not_present() {
            return total_not_present;
        }

        public int getTotal_users() {
            return total_users;
        }

        public ArrayList<OtherUserDetails> getOther_user_details() {
            return other_user_details;
        }

        /**
         * Reads the name, the not-present count and the user total, then the absent users list,
         * matching writeToParcel.
         */
        protected Others_result(Parcel in) {
            other_display_name = in.readString();
            total_not_present = in.readInt();
            total_users = in.readInt();
            // Rebuilt with OtherUserDetails.CREATOR; using User_detail.CREATOR here would misread
            // these two-string records.
            other_user_details = in.createTypedArrayList(OtherUserDetails.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(other_display_name);
            dest.writeInt(total_not_present);
            dest.writeInt(total_users);
            dest.writeTypedList(other_user_details);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android's entry point for rebuilding absent groups from a Parcel or Bundle.
         */
        public static final Creator<Others_result> CREATOR = new Creator<Others_result>() {
            @Override
            public Others_result createFromParcel(Parcel in) {
                return new Others_result(in);
            }

            @Override
            public Others_result[] newArray(int size) {
                return new Others_result[size];
            }
        };
    }

    /**
     * An absent user; id is null when the server gives none.
     */
    public static class OtherUserDetails implements Parcelable {

        /**
         * Both strings are written with writeString, which keeps a null id as null on the other
         * side.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Reads id, then name, the order writeToParcel uses.
         */
        protected OtherUserDetails(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Also used by Others_result to rebuild its nested list of absent users.
         */
        public static final Creator<OtherUserDetails> CREATOR = new Creator<OtherUserDetails>() {
            @Override
            public OtherUserDetails createFromParcel(Parcel in) {
                return new OtherUserDetails(in);
            }

            @Override
            public OtherUserDetails[] newArray(int size) {
                return new OtherUserDetails[size];
            }
        };
    }
}
