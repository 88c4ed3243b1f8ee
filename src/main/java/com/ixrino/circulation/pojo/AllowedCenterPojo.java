/*
 * Carries the success flag and the list of drop points returned for the centres call. Center is a
 * plain bean whose three text fields are read and written through getters and setters.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The centres the user may visit (get-allowed-centers).
 */
public class AllowedCenterPojo {

    private boolean success;
    /**
     * The getter hands back this list itself, so any change a caller makes to it shows in this
     * object.
     */
    private ArrayList<Center> centers;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Center> getCenters() {
        return centers;
    }

    /**
     * A drop point. toString gives drop_point_name, which the spinners show.
     */
    public static class Center {

        private String drop_point;
        private String drop_point_name;
        private String drop_point_stn;

        public String getDrop_point() {
            return drop_point;
        }

        public void setDrop_point(String drop_point) {
            this.drop_point = drop_point;
        }

        public String getDrop_point_name() {
            return drop_point_name;
        }

        public void setDrop_point_name(String drop_point_name) {
            this.drop_point_name = drop_point_name;
        }

        public String getDrop_point_stn() {
            return drop_point_stn;
        }

        public void setDrop_point_stn(String drop_point_stn) {
            this.drop_point_stn = drop_point_stn;
        }

        /**
         * Returns null if drop_point_name was never set.
         */
        @Override
        public String toString() {
            return drop_point_name;
        }
    }
}
