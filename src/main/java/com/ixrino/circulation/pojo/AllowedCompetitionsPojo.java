/*
 * Holds a success flag and a list of the top-level Parcelable Competition type, exposed through
 * getters only.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The competitions the user may report (get-allowed-competition).
 */
public class AllowedCompetitionsPojo {

    private boolean success;
    private ArrayList<Competition> competitions;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Competition> getCompetitions() {
        return competitions;
    }
}
