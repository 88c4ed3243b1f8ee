/*
 * Holds month-to-date counters and a success flag, with vendor figures grouped in a nested object
 * reached through getVendor_related_data. Every field is plain state with a getter and setter, and
 * nothing is computed or checked, so each value is whatever was last set.
 */
package com.ixrino.circulation.pojo;

public class ExtraDataPojo {

    /**
     * Null until set. Vendor_related_data is an inner class, so building one needs an enclosing
     * instance, as in outer.new Vendor_related_data().
     */
    private Vendor_related_data vendor_related_data;

    public Vendor_related_data getVendor_related_data() {
        return vendor_related_data;
    }

    public void setVendor_related_data(Vendor_related_data vendor_related_data) {
        this.vendor_related_data = vendor_related_data;
    }

    /**
     * Int counters start at 0, so an unset count reads the same as a real zero.
     */
    private int coupons_count_with_due_date_in_mtd;

    public int getCoupons_count_with_due_date_in_mtd() {
        return coupons_count_with_due_date_in_mtd;
    }

    public void setCoupons_count_with_due_date_in_mtd(int coupons_count_with_due_date_in_mtd) {
        this.coupons_count_with_due_date_in_mtd = coupons_count_with_due_date_in_mtd;
    }

    private int mtd_redeemed_count;

    public int getMtd_redeemed_count() {
        return mtd_redeemed_count;
    }

    public void setMtd_redeemed_count(int mtd_redeemed_count) {
        this.mtd_redeemed_count = mtd_redeemed_count;
    }

    /**
     * False by default, so an object that was never filled in reads as a failure.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Four independent int counts with no cross-checks between them; each defaults to 0.
     */
    public class Vendor_related_data {

        private int live_copies;
        private int impl_count;
        private int vendor_offtake;
        private int renewal_impl_count;

        public int getLive_copies() {
            return live_copies;
        }

        public void setLive_copies(int live_copies) {
            this.live_copies = live_copies;
        }

        public int getImpl_count() {
            return impl_count;
        }

        public void setImpl_count(int impl_count) {
            this.impl_count = impl_count;
        }

        public int getVendor_offtake() {
            return vendor_offtake;
        }

        public void setVendor_offtake(int vendor_offtake) {
            this.vendor_offtake = vendor_offtake;
        }

        public int getRenewal_impl_count() {
            return renewal_impl_count;
        }

        public void setRenewal_impl_count(int renewal_impl_count) {
            this.renewal_impl_count = renewal_impl_count;
        }
    }
}
