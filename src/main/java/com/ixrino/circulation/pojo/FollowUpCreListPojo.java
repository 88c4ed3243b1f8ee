package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * One card of the follow-up summary: type 1 for CI rows, 2 for CRE rows.
 */
public class FollowUpCreListPojo {

    private int type;
    private ArrayList<Cre> cre;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<Cre> getCre() {
        return cre;
    }

    public void setCre(ArrayList<Cre> cre) {
        this.cre = cre;
    }
}
