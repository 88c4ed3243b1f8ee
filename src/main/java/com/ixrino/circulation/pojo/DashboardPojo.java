package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * The supply/unsold dashboard by publication: the same result tables as DashBoardPojoNew.
 */
public class DashboardPojo {

    private ArrayList<DashBoardPojoNew.Result> result;

    public ArrayList<DashBoardPojoNew.Result> getResult() {
        return result;
    }
}
