/*
 * Response wrapper with a success flag and a list of transaction rows, where each row is the
 * nested Transaction class, not the top-level Transaction in the same package. Inside this file
 * the name Transaction resolves to the nested class, so getTransactions returns rows of that
 * shape, with every value held as a string. The nested class is inner (non-static), so building a
 * row with new needs an enclosing TransactionPojo instance.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class TransactionPojo {

    /**
     * Null until set, so callers should expect null when the list was never filled.
     */
    private ArrayList<Transaction> transactions = null;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * Holds the same core fields as the top-level Transaction plus when_time, unsold_percentage
     * and tommorow_order, but none of its remarks, location, sampling, supplement, order_id,
     * status or van_time fields.
     */
    public class Transaction {

        private String centre;
        private String edition;
        private String nps;
        private String day;
        private String fresh_unsold;
        private String when_time;
        /**
         * Kept as text as received; it is not computed here from the unsold and supplied counts.
         */
        private String unsold_percentage;
        private String old_unsold;
        private String publication;
        private String order_supplied;
        /**
         * The tommorow_order spelling is used in the field and in its getter and setter, so
         * name-based mapping must match it as written.
         */
        private String tommorow_order;
        private String order_recieved;
        private String agency;

        public String getOrder_recieved() {
            return order_recieved;
        }

        public void setOrder_recieved(String order_recieved) {
            this.order_recieved = order_recieved;
        }

        public String getCentre() {
            return centre;
        }

        public void setCentre(String centre) {
            this.centre = centre;
        }

        public String getTommorow_order() {
            return tommorow_order;
        }

        public void setTommorow_order(String tommorow_order) {
            this.tommorow_order = tommorow_order;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getOld_unsold() {
            return old_unsold;
        }

        public void setOld_unsold(String old_unsold) {
            this.old_unsold = old_unsold;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getNps() {
            return nps;
        }

        public void setNps(String nps) {
            this.nps = nps;
        }

        public String getPublication() {
            return publication;
        }

        public void setPublication(String publication) {
            this.publication = publication;
        }

        public String getAgency() {
            return agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getFresh_unsold() {
            return fresh_unsold;
        }

        public void setFresh_unsold(String fresh_unsold) {
            this.fresh_unsold = fresh_unsold;
        }

        public String getOrder_supplied() {
            return order_supplied;
        }

        public void setOrder_supplied(String order_supplied) {
            this.order_supplied = order_supplied;
        }

        public String getWhen_time() {
            return when_time;
        }

        public void setWhen_time(String when_time) {
            this.when_time = when_time;
        }

        public String getUnsold_percentage() {
            return unsold_percentage;
        }

        public void setUnsold_percentage(String unsold_percentage) {
            this.unsold_percentage = unsold_percentage;
        }

    }
}
