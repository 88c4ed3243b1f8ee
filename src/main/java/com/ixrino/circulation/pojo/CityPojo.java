package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The cities a lead can be in (get-allowed-cities).
 */
public class CityPojo {

    private boolean success;
    private ArrayList<City> cities;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    /**
     * The city of the lead address masters, under the name this list uses.
     */
    public static class City extends AddLeadMastersPojo.City {
    }
}
