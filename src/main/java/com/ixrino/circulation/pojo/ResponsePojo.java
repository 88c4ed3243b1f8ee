/*
 * Generic response with public fields for a success flag, message text, error text and two more
 * boolean flags.
 */
package com.ixrino.circulation.pojo;

public class ResponsePojo {
    public boolean success;
    public String msg;
    public String error;
    public boolean coupon_allowed;
    public boolean mtd;
}
