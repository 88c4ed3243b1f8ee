/*
 * Holds a success flag plus two counts and two amounts, one pair for scanned and one for redeemed,
 * with plain getters and setters.
 */
package com.ixrino.circulation.pojo;

public class PendingCouponPojo {

    private boolean success;
    /**
     * Amounts are float, so decimal values are stored approximately. For example, 0.1f is not
     * exactly one tenth, and summing many amounts can drift in the last digits.
     */
    private float redeem_amount;
    private float scan_amount;
    private int redeem_count;
    private int scan_count;

    public int getScan_count() {
        return scan_count;
    }

    public void setScan_count(int scan_count) {
        this.scan_count = scan_count;
    }

    public float getRedeem_amount() {
        return redeem_amount;
    }

    public void setRedeem_amount(float redeem_amount) {
        this.redeem_amount = redeem_amount;
    }

    public int getRedeem_count() {
        return redeem_count;
    }

    public void setRedeem_count(int redeem_count) {
        this.redeem_count = redeem_count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public float getScan_amount() {
        return scan_amount;
    }

    public void setScan_amount(float scan_amount) {
        this.scan_amount = scan_amount;
    }
}
