package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The lead dashboard tables the user may see (allowed-lead-tables), and those shown at first.
 */
public class TablePojo {

    private boolean success;
    private ArrayList<Mapping> data;
    private ArrayList<Mapping> pre_selected;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Mapping> getData() {
        return data;
    }

    public ArrayList<Mapping> getPre_selected() {
        return pre_selected;
    }
}
