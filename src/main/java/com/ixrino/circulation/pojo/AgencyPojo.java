package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The agencies a user serves (get-allowed-agency), as the coupon screen picks them.
 * FiltersListVendorActivity only declares a field of it.
 */
public class AgencyPojo {

    private ArrayList<Agency> agencies;

    public ArrayList<Agency> getAgencies() {
        return agencies;
    }

    public static class Agency {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
