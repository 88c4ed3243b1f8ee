package com.ixrino.circulation.pojo;

/**
 * One changed vendor row as post-offtake-data receives it (Gson writes it into "data").
 */
public class VendorEditionPojo {

    private int offtake;
    private int unsold;
    private String vendor_id;
    private String remarks;

    public void setOfftake(int offtake) {
        this.offtake = offtake;
    }

    public void setUnsold(int unsold) {
        this.unsold = unsold;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
