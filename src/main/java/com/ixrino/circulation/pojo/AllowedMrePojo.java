package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The MREs the user may meet (get-allowed-mre); each has the code and name of a calendar task's
 * present MRE.
 */
public class AllowedMrePojo {

    private List<MyCalenderPojo.Mre_present> mres;

    public List<MyCalenderPojo.Mre_present> getMres() {
        return mres;
    }
}
