package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The centres of an agency (get-centre); each is a drop point as in AllowedCenterPojo.
 */
public class CentreFilterPojo {

    private List<AllowedCenterPojo.Center> centre;

    public List<AllowedCenterPojo.Center> getCentre() {
        return centre;
    }
}
