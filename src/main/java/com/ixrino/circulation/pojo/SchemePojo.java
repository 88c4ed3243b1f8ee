package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The schemes allowed for a publication (get-allowed-schemes).
 */
public class SchemePojo {

    private boolean success;
    private ArrayList<Scheme> schemes;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<Scheme> getSchemes() {
        return schemes;
    }
}
