/*
 * Holds another user's profile as plain nested holders: Area for where they work, Rm for their
 * manager, and Attendance, whose In gives the check-in position. Every class here has only the
 * default constructor and getters, with no setters.
 */
package com.ixrino.circulation.pojo;

/**
 * Another user's profile (users/detail): who they are, their area, their reporting manager (rm)
 * and where they last checked in. added_from_lat and added_from_long are decimal text.
 */
public class OtherUserPojo {

    /**
     * A primitive boolean holds false until set, so a missing success reads the same as a failure.
     */
    private boolean success;
    private String name;
    private String mobile;
    private String user_type;
    private Area area;
    private Rm rm;
    /**
     * The getter is named isIs_active because the field name already begins with "is".
     */
    private boolean is_active;
    private Attendance attendance;
    private String profile_image_url;

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_type() {
        return user_type;
    }

    public Area getArea() {
        return area;
    }

    public Rm getRm() {
        return rm;
    }

    public boolean isIs_active() {
        return is_active;
    }

    /**
     * Attendance, its In and the coordinates are object fields that default to null. A caller
     * checks every level before reading added_from_lat.
     */
    public Attendance getAttendance() {
        return attendance;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    /**
     * All four area levels are plain text and are not linked to each other here.
     */
    public static class Area {

        private String city;
        private String zone;
        private String main_center;
        private String region;

        public String getCity() {
            return city;
        }

        public String getZone() {
            return zone;
        }

        public String getMain_center() {
            return main_center;
        }

        public String getRegion() {
            return region;
        }
    }

    /**
     * Rm repeats the top level's name, mobile and user_type trio, describing the reporting manager
     * instead.
     */
    public static class Rm {

        private String name;
        private String mobile;
        private String user_type;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_type() {
            return user_type;
        }
    }

    public static class Attendance {

        private In in;

        public In getIn() {
            return in;
        }
    }

    public static class In {

        /**
         * The coordinates are text, so a map position needs Double.parseDouble, which throws on
         * null or malformed text.
         */
        private String added_from_lat;
        private String added_from_long;

        public String getAdded_from_lat() {
            return added_from_lat;
        }

        public String getAdded_from_long() {
            return added_from_long;
        }
    }
}
