package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The CSPs the user may visit; each has the code, name and address of a calendar task's CSP.
 */
public class CspPojo {

    private List<MyCalenderPojo.Csp> csps;

    public List<MyCalenderPojo.Csp> getCsps() {
        return csps;
    }
}
