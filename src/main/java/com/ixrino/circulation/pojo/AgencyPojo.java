package com.ixrino.circulation.pojo;

/**
 * The agencies of the vendor filters. FiltersListVendorActivity only declares a field of it, so it
 * has no members yet.
 */
public class AgencyPojo {
}
