package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The vendors of a centre, publication and edition with their offtake on a day (get-offtake-data).
 */
public class VendorOfftakePojo {

    private boolean success;
    private String message;
    private ArrayList<VendorDetails> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VendorDetails> getData() {
        return data;
    }

    /**
     * One vendor row. type is 0 for the header, 1 for a vendor (the screen sets it); updated marks
     * a row the user changed, which is all that is sent back. code reads like "X/12/Y", its
     * middle number ordering the rows.
     */
    public class VendorDetails {

        private String id;
        private String code;
        private String vendor_name;
        private Integer type;
        private boolean updated;
        private Data data;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public void setVendor_name(String vendor_name) {
            this.vendor_name = vendor_name;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public boolean isUpdated() {
            return updated;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * The day's figures as the server has them (offtake, unsold, sub, avg_offtake) and as the user
     * edits them (newOffTake, newUnsold, with nps and line_nps worked out from those).
     */
    public static class Data {

        private int offtake;
        private int unsold;
        private int sub;
        private float avg_offtake;
        private String remark;
        private int newOffTake;
        private int newUnsold;
        private int nps;
        private int line_nps;

        public int getOfftake() {
            return offtake;
        }

        public int getUnsold() {
            return unsold;
        }

        public int getSub() {
            return sub;
        }

        public float getAvg_offtake() {
            return avg_offtake;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getNewOffTake() {
            return newOffTake;
        }

        public void setNewOffTake(int newOffTake) {
            this.newOffTake = newOffTake;
        }

        public int getNewUnsold() {
            return newUnsold;
        }

        public void setNewUnsold(int newUnsold) {
            this.newUnsold = newUnsold;
        }

        public int getNps() {
            return nps;
        }

        /**
         * Net paid sale: what was taken less what came back unsold.
         */
        public void setNps(int offtake, int unsold) {
            this.nps = offtake - unsold;
        }

        public int getLine_nps() {
            return line_nps;
        }

        /**
         * The sale on the line: net paid sale less the copies delivered to subscribers.
         */
        public void setLine_nps(int sub, int unsold, int offtake) {
            this.line_nps = offtake - unsold - sub;
        }
    }
}
