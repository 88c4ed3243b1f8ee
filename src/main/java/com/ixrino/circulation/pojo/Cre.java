/*
 * Holds one named entry with an id, a sum, a pending figure, a no-due figure and four expiry-range
 * figures, every value kept as a String with no parsing or checks. Callers fill it through the
 * setters and read it back through the getters, and toString is the only method that combines
 * fields.
 */
package com.ixrino.circulation.pojo;

/**
 * Numbers arrive and leave as text, so a caller that sums the expiry buckets must parse each one
 * and handle null or non-numeric values itself.
 */
public class Cre{
    private String expired_in_5_to_10_days;

    private String expired_in_0_to_2_days;

    private String expired_more_than_10_days;

    private String pending;

    private String name;

    private String sum;

    private String expired_in_2_to_5_days;

    private String no_due;

    private String id;

    public String getExpired_in_5_to_10_days() {
        return expired_in_5_to_10_days;
    }

    public void setExpired_in_5_to_10_days(String expired_in_5_to_10_days) {
        this.expired_in_5_to_10_days = expired_in_5_to_10_days;
    }

    public String getExpired_in_0_to_2_days() {
        return expired_in_0_to_2_days;
    }

    public void setExpired_in_0_to_2_days(String expired_in_0_to_2_days) {
        this.expired_in_0_to_2_days = expired_in_0_to_2_days;
    }

    public String getExpired_more_than_10_days() {
        return expired_more_than_10_days;
    }

    public void setExpired_more_than_10_days(String expired_more_than_10_days) {
        this.expired_more_than_10_days = expired_more_than_10_days;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getExpired_in_2_to_5_days() {
        return expired_in_2_to_5_days;
    }

    public void setExpired_in_2_to_5_days(String expired_in_2_to_5_days) {
        this.expired_in_2_to_5_days = expired_in_2_to_5_days;
    }

    public String getNo_due() {
        return no_due;
    }

    public void setNo_due(String no_due) {
        this.no_due = no_due;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order under the label ClassPojo rather than the
        // class name, and an unset field shows as the text null, so an empty instance begins
        // "ClassPojo [expired_in_5_to_10_days = null".
        return "ClassPojo [expired_in_5_to_10_days = " + expired_in_5_to_10_days + ", expired_in_0_to_2_days = " + expired_in_0_to_2_days + ", expired_more_than_10_days = " + expired_more_than_10_days + ", pending = " + pending + ", name = " + name + ", sum = " + sum + ", expired_in_2_to_5_days = " + expired_in_2_to_5_days + ", no_due = " + no_due + ", id = " + id + "]";
    }

}
