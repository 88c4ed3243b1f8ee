/*
 * Gson-mapped response carrying unsold, order and sampling counts plus a few flags. Each field
 * carries @SerializedName with its exact JSON key and @Expose, so it is included even when Gson is
 * built to skip fields without @Expose. Counts are ints, so a key missing from the JSON leaves the
 * value at 0 and a missing boolean at false, while when_time, remarks and the person list stay
 * null. Nested Sampling_copies_to_person entries each pair a text label with an int id.
 */
package com.ixrino.circulation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnsoldAddOrderPojo {

    /**
     * The JSON key matches the field name here and in every field below, so renaming a field alone
     * does not change which key it reads.
     */
    @SerializedName("supplement_shortage")
    @Expose
    private int supplement_shortage;
    @SerializedName("fresh_unsold")
    @Expose
    private int fresh_unsold;
    @SerializedName("old_unsold")
    @Expose
    private int old_unsold;
    /**
     * The only scalar kept as a String, so no time format is checked on parsing.
     */
    @SerializedName("when_time")
    @Expose
    private String when_time;
    @SerializedName("supplement_return")
    @Expose
    private int supplement_return;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("nps")
    @Expose
    private int nps;
    /**
     * Arrives as a JSON array of strings; null when the key is absent.
     */
    @SerializedName("remarks")
    @Expose
    private List<String> remarks;
    @SerializedName("sampling_copies")
    @Expose
    private int sampling_copies;
    /**
     * A separate flag from success; the getters for both booleans use the get prefix rather than
     * is.
     */
    @SerializedName("transaction_exist")
    @Expose
    private boolean transaction_exist;
    @SerializedName("order_recieved")
    @Expose
    private int order_recieved;
    @SerializedName("po")
    @Expose
    private int po;
    @SerializedName("tomorrows_order")
    @Expose
    private int tomorrows_order;
    /**
     * Each element of the sampling_copies_to_person JSON array becomes one nested
     * Sampling_copies_to_person.
     */
    @SerializedName("sampling_copies_to_person")
    @Expose
    private List<Sampling_copies_to_person> sampling_copies_to_person;

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    public List<Sampling_copies_to_person> getSampling_copies_to_person() {
        return sampling_copies_to_person;
    }

    public void setSampling_copies_to_person(List<Sampling_copies_to_person> sampling_copies_to_person) {
        this.sampling_copies_to_person = sampling_copies_to_person;
    }

    public int getTomorrows_order() {
        return tomorrows_order;
    }

    public void setTomorrows_order(int tomorrows_order) {
        this.tomorrows_order = tomorrows_order;
    }

    public int getFresh_unsold() {
        return fresh_unsold;
    }

    public void setFresh_unsold(int fresh_unsold) {
        this.fresh_unsold = fresh_unsold;
    }

    public int getSupplement_return() {
        return supplement_return;
    }

    public void setSupplement_return(int supplement_return) {
        this.supplement_return = supplement_return;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getNps() {
        return nps;
    }

    public void setNps(int nps) {
        this.nps = nps;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }

    public int getOld_unsold() {
        return old_unsold;
    }

    public void setOld_unsold(int old_unsold) {
        this.old_unsold = old_unsold;
    }

    public String getWhen_time() {
        return when_time;
    }

    public void setWhen_time(String when_time) {
        this.when_time = when_time;
    }

    public int getSampling_copies() {
        return sampling_copies;
    }

    public void setSampling_copies(int sampling_copies) {
        this.sampling_copies = sampling_copies;
    }

    public boolean getTransaction_exist() {
        return transaction_exist;
    }

    public void setTransaction_exist(boolean transaction_exist) {
        this.transaction_exist = transaction_exist;
    }

    public int getSupplement_shortage() {
        return supplement_shortage;
    }

    public void setSupplement_shortage(int supplement_shortage) {
        this.supplement_shortage = supplement_shortage;
    }

    public int getOrder_recieved() {
        return order_recieved;
    }

    public void setOrder_recieved(int order_recieved) {
        this.order_recieved = order_recieved;
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance; it maps text and id from
     * each array element.
     */
    public static class Sampling_copies_to_person {
        @SerializedName("text")
        @Expose
        private String text;
        /**
         * Maps to an int, so the JSON id must hold an integer value for Gson to parse it.
         */
        @SerializedName("id")
        @Expose
        private int id;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
