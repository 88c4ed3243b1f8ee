/*
 * Plain record of one supply entry with only public String fields, including counts such as nps
 * and the unsold values, so any numeric parsing is left to callers.
 */
package com.ixrino.circulation.pojo;

public class SupplyRecord {

    public String agent;
    public String edition;
    public String publication;
    public String date;
    public String nps;
    public String fresh_unsold;
    public String old_unsold;
    public String timestamp;
    public String to;
    public String received;
    public String sr_no;
    public String centre;
    public String supply;
}
