/*
 * Models a tabbed report in which a success flag, a tab id and a record heading wrap a list of
 * named groups, and each group holds a list of row records. A row's counts, productivity, user id,
 * title and row heading are all text, and its only non-text value is a default-row flag. Data,
 * Record and Total are inner classes, not static ones, so each instance is tied to an enclosing
 * CreListPojo. Total holds only booking and call counts plus a row heading.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit one leaves success false and every reference field,
 * including data, null until set.
 */
public class CreListPojo {
    private boolean success;

    private String tab_id;

    private String record_head;

    /**
     * Stays null until setData is called, so callers that iterate it must check for null
     * themselves.
     */
    private ArrayList<Data> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public String getRecord_head() {
        return record_head;
    }

    public void setRecord_head(String record_head) {
        this.record_head = record_head;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, a Data must be created as outer.new Data() from an existing
     * CreListPojo, and it keeps a hidden reference to that instance.
     */
    public class Data {
        private String name;

        private ArrayList<Record> record;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Record> getRecord() {
            return record;
        }

        public void setRecord(ArrayList<Record> record) {
            this.record = record;
        }
    }

    /**
     * Follows the same inner-class rule as Data; every count and the productivity value stay as
     * strings, so comparisons or totals need parsing by the caller.
     */
    public class Record {

        private String count_bookings;

        private String count_calls;

        private String row_head;

        private String count;

        private String title;

        private String count_cre;

        private String count_employee;

        private String count_total;

        private String productivity;

        private String user_id;

        private String identifier;

        /**
         * This is the row's only boolean and it starts false; the setter drops the is prefix
         * (setDefaultRow) while the getter keeps it (isDefaultRow).
         */
        private boolean isDefaultRow;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public boolean isDefaultRow() {
            return isDefaultRow;
        }

        public void setDefaultRow(boolean defaultRow) {
            isDefaultRow = defaultRow;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCount_cre() {
            return count_cre;
        }

        public void setCount_cre(String count_cre) {
            this.count_cre = count_cre;
        }

        public String getCount_employee() {
            return count_employee;
        }

        public void setCount_employee(String count_employee) {
            this.count_employee = count_employee;
        }

        public String getCount_total() {
            return count_total;
        }

        public void setCount_total(String count_total) {
            this.count_total = count_total;
        }

        public String getProductivity() {
            return productivity;
        }

        public void setProductivity(String productivity) {
            this.productivity = productivity;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCount_calls() {
            return count_calls;
        }

        public void setCount_calls(String count_calls) {
            this.count_calls = count_calls;
        }

        public String getCount_bookings() {
            return count_bookings;
        }

        public void setCount_bookings(String count_bookings) {
            this.count_bookings = count_bookings;
        }

        public String getRow_head() {
            return row_head;
        }

        public void setRow_head(String row_head) {
            this.row_head = row_head;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * Also an inner class, so creating one needs an enclosing CreListPojo; it repeats three of
     * Record's fields under the same names.
     */
    public class Total {
        private String count_bookings;
        private String count_calls;
        private String row_head;

        public String getRow_head() {
            return row_head;
        }

        public void setRow_head(String row_head) {
            this.row_head = row_head;
        }

        public String getCount_calls() {
            return count_calls;
        }

        public void setCount_calls(String count_calls) {
            this.count_calls = count_calls;
        }

        public String getCount_bookings() {
            return count_bookings;
        }

        public void setCount_bookings(String count_bookings) {
            this.count_bookings = count_bookings;
        }
    }
}
