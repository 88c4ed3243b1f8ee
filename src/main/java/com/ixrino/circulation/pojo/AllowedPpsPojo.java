/*
 * Pairs a success flag with the list of PPs; each Pp keeps a name and a code.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The PPs of a centre (get-pps-of-center).
 */
public class AllowedPpsPojo {

    private boolean success;
    private ArrayList<Pp> pps;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Pp> getPps() {
        return pps;
    }

    /**
     * toString gives the name, which the spinner shows.
     */
    public static class Pp {

        /**
         * name has a setter but no getter, so toString is the only way to read it, and toString
         * returns null until the name is set.
         */
        private String name;
        private String code;

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
