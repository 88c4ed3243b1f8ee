/*
 * Report response grouping rows by publication: the outer object holds a success flag and a list
 * of Publication_wise groups, each naming a publication and holding its Datum rows. Nothing here
 * is parceled; the classes are plain getter and setter holders. Both nested classes are inner
 * (non-static), so creating one with new needs an enclosing ReportPojo instance.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class ReportPojo {

    private ArrayList<Publication_wise> publication_wise = null;
    private boolean success;

    public ArrayList<Publication_wise> getPublication_wise() {
        return publication_wise;
    }

    public void setPublication_wise(ArrayList<Publication_wise> publication_wise) {
        this.publication_wise = publication_wise;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One group: a publication label plus its list of Datum rows, which is null until set.
     */
    public class Publication_wise {

        private ArrayList<Datum> data = null;
        private String publication;

        public ArrayList<Datum> getData() {
            return data;
        }

        public void setData(ArrayList<Datum> data) {
            this.data = data;
        }

        public String getPublication() {
            return publication;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

    }

    /**
     * One report row with a name, a paid rate, a valid count and an amount; numeric fields read 0
     * when never set. Amount is not derived from paid_rate and valid here; each value is stored as
     * given.
     */
    public class Datum {

        private String publication__name;
        private float paid_rate;
        private int valid;
        private float amount;

        public String getPublication__name() {
            return publication__name;
        }

        public void setPublication__name(String publication__name) {
            this.publication__name = publication__name;
        }

        public float getPaid_rate() {
            return paid_rate;
        }

        public void setPaid_rate(float paid_rate) {
            this.paid_rate = paid_rate;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

    }
}
