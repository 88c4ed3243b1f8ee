package com.ixrino.circulation.pojo;

/**
 * The supply/unsold dashboard by the user's level, shaped as DashboardPojo.
 */
public class LevelWisePojo extends DashboardPojo {
}
