/*
 * Models an attendance report: a list of dated entries, each saying whether the person was present
 * and holding check-in and check-out pairs, plus averaged hour figures and two status flags. Data
 * nests as GetAttendancePojo, then AttendanceList, then Details, then Checkin, and every level is
 * a plain holder with getters and setters. Times, counts, hours and coordinates are all kept as
 * strings, so any arithmetic or sorting needs the caller to parse them first.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class GetAttendancePojo {
    private ArrayList<AttendanceList> attendance;
    private AverageHours avg_working_hours;
    /**
     * success and is_error are separate flags that both start false; nothing here keeps them
     * consistent with each other.
     */
    private boolean success;
    private boolean is_error;

    public AverageHours getAvg_working_hours() {
        return avg_working_hours;
    }

    public void setAvg_working_hours(AverageHours avg_working_hours) {
        this.avg_working_hours = avg_working_hours;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isIs_error() {
        return is_error;
    }

    public void setIs_error(boolean is_error) {
        this.is_error = is_error;
    }

    public ArrayList<AttendanceList> getAttendance() {
        return attendance;
    }

    public void setAttendance(ArrayList<AttendanceList> attendance) {
        this.attendance = attendance;
    }

    /**
     * One day's record; is_present is its own flag, so this class lets an entry be marked absent
     * yet still hold details, or the reverse.
     */
    public class AttendanceList {

        private String date;
        private boolean is_present;
        private ArrayList<Details> details;

        public ArrayList<Details> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<Details> details) {
            this.details = details;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIs_present() {
            return is_present;
        }

        public void setIs_present(boolean is_present) {
            this.is_present = is_present;
        }

    }

    /**
     * Both ends of a session use the Checkin type and are told apart only by which field holds
     * them; either is null until set.
     */
    public class Details {

        private Checkin checkin;

        public Checkin getCheckin() {
            return checkin;
        }

        public void setCheckin(Checkin checkin) {
            this.checkin = checkin;
        }

        public Checkin getCheckout() {
            return checkout;
        }

        public void setCheckout(Checkin checkout) {
            this.checkout = checkout;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of declaration order, so
         * this placement has no effect.
         */
        private Checkin checkout;

    }

    public class Checkin {

        private String added_from_address;
        /**
         * Latitude and longitude are strings; a value such as "12.97" must go through
         * Double.parseDouble before numeric use, which throws on a malformed string.
         */
        private String added_from_lat;
        private String added_from_lon;
        private String time;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAdded_from_address() {
            return added_from_address;
        }

        public void setAdded_from_address(String added_from_address) {
            this.added_from_address = added_from_address;
        }

        public String getAdded_from_lat() {
            return added_from_lat;
        }

        public void setAdded_from_lat(String added_from_lat) {
            this.added_from_lat = added_from_lat;
        }

        public String getAdded_from_lon() {
            return added_from_lon;
        }

        public void setAdded_from_lon(String added_from_lon) {
            this.added_from_lon = added_from_lon;
        }

    }

    /**
     * Period totals held as strings; its avg_working_hours field is distinct from the outer field
     * of the same name, which holds this whole object.
     */
    public class AverageHours {

        private String hours_worked;
        private String avg_working_hours;
        private String present_count;

        public String getHours_worked() {
            return hours_worked;
        }

        public void setHours_worked(String hours_worked) {
            this.hours_worked = hours_worked;
        }

        public String getPresent_count() {
            return present_count;
        }

        public void setPresent_count(String present_count) {
            this.present_count = present_count;
        }

        public String getAvg_working_hours() {
            return avg_working_hours;
        }

        public void setAvg_working_hours(String avg_working_hours) {
            this.avg_working_hours = avg_working_hours;
        }

    }
}
