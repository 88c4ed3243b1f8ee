/*
 * Holds the two-date offtake comparison. Each Datum names a row and carries one
 * VendorDashBoardpojo.Offtake per date, so both dates share that class's offtake, unsold and subs
 * counts.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * Vendor offtake per publication on two dates (compare-offtake-data); view names the grouping.
 */
public class OfftakeDateDashBoardpojo {

    private ArrayList<Datum> data;
    private String view;
    private String message;

    public ArrayList<Datum> getData() {
        return data;
    }

    public String getView() {
        return view;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Datum is an inner, not static, class, so creating one by hand needs an enclosing
     * OfftakeDateDashBoardpojo instance.
     */
    public class Datum {

        private String id;
        private String name;
        private VendorDashBoardpojo.Offtake offtake_date1;
        private VendorDashBoardpojo.Offtake offtake_date2;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public VendorDashBoardpojo.Offtake getOfftake_date1() {
            return offtake_date1;
        }

        public VendorDashBoardpojo.Offtake getOfftake_date2() {
            return offtake_date2;
        }
    }
}
