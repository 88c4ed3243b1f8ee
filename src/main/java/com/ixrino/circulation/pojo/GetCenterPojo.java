/*
 * Public-field holder for a success flag and a list of centres, each with drop_point,
 * drop_point_name and drop_point_stn.
 */
package com.ixrino.circulation.pojo;

import java.util.List;

public class GetCenterPojo {

    public boolean success;
    public List<Center> centers = null;

    public class Center {

        public String drop_point;
        public String drop_point_name;
        public String drop_point_stn;

    }
}
