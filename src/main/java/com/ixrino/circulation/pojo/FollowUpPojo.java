package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The follow-up call summary (followup-dashboard): CI and CRE rows of the table named data_type,
 * and the tables (mapping) that can be asked for instead.
 */
public class FollowUpPojo {

    private boolean success;
    private String message;
    private String data_type;
    private ArrayList<Cre> ci;
    private ArrayList<Cre> cri;
    private ArrayList<Mapping> mapping;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData_type() {
        return data_type;
    }

    public ArrayList<Cre> getCi() {
        return ci;
    }

    public ArrayList<Cre> getCri() {
        return cri;
    }

    public ArrayList<Mapping> getMapping() {
        return mapping;
    }
}
