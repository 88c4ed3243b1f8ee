/*
 * Models a dashboard result made of nested plain objects: a success flag and a list of Result
 * entries. Each Result may carry a table type, a list of per-person Datum rows and one aggregate
 * Data_object. Both Data_object and Datum hold one Ytd, one Mtd and one Today block. Those three
 * classes have the same four fields: bookings and calls as ints, and conversion_percentage and
 * num_of_mres as strings. There is no logic beyond getters and setters; callers walk result, then
 * data or data_object, then the period block they need.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class MreLeadsDashboardPojo
{
    private boolean success;
    /**
     * Starts null, and nothing here replaces it with an empty list, so callers must check it
     * before iterating.
     */
    private ArrayList<Result> result = null;

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Inner (non-static) class, like every nested type here. Constructing one needs an enclosing
     * instance, for example outer.new Data_object().
     */
    public class Data_object
    {
        private Ytd ytd;
        private Mtd mtd;
        private Today today;

        public Ytd getYtd() {
            return ytd;
        }

        public void setYtd(Ytd ytd) {
            this.ytd = ytd;
        }

        public Mtd getMtd() {
            return mtd;
        }

        public void setMtd(Mtd mtd) {
            this.mtd = mtd;
        }

        public Today getToday() {
            return today;
        }

        public void setToday(Today today) {
            this.today = today;
        }
    }

    public class Result
    {
        /**
         * Unvalidated int that defaults to 0 when never set.
         */
        private int table_type;
        /**
         * A Result can hold this list and data_object at the same time. Neither is required, and
         * both default to null.
         */
        private ArrayList<Datum> data = null;
        private String name;
        private Data_object data_object;

        public int getTable_type() {
            return table_type;
        }

        public void setTable_type(int table_type) {
            this.table_type = table_type;
        }

        public ArrayList<Datum> getData() {
            return data;
        }

        public void setData(ArrayList<Datum> data) {
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Data_object getData_object() {
            return data_object;
        }

        public void setData_object(Data_object data_object) {
            this.data_object = data_object;
        }
    }

    /**
     * Ytd, Mtd and Today are separate classes with identical fields. A change to one period's
     * fields must be repeated in the other two to keep them matching.
     */
    public class Ytd
    {
        private int bookings;
        /**
         * Held as text, not a number, so comparing or summing percentages needs parsing first. A
         * null or non-numeric value would fail that parsing.
         */
        private String conversion_percentage;
        private int calls;
        /**
         * Also text, unlike bookings and calls, which are ints and default to 0.
         */
        private String num_of_mres;

        public int getBookings() {
            return bookings;
        }

        public void setBookings(int bookings) {
            this.bookings = bookings;
        }

        public String getConversion_percentage() {
            return conversion_percentage;
        }

        public void setConversion_percentage(String conversion_percentage) {
            this.conversion_percentage = conversion_percentage;
        }

        public int getCalls() {
            return calls;
        }

        public void setCalls(int calls) {
            this.calls = calls;
        }

        public String getNum_of_mres() {
            return num_of_mres;
        }

        public void setNum_of_mres(String num_of_mres) {
            this.num_of_mres = num_of_mres;
        }
    }

    public class Mtd
    {
        private int bookings;
        private String conversion_percentage;
        private int calls;
        private String num_of_mres;

        public int getBookings() {
            return bookings;
        }

        public void setBookings(int bookings) {
            this.bookings = bookings;
        }

        public String getConversion_percentage() {
            return conversion_percentage;
        }

        public void setConversion_percentage(String conversion_percentage) {
            this.conversion_percentage = conversion_percentage;
        }

        public int getCalls() {
            return calls;
        }

        public void setCalls(int calls) {
            this.calls = calls;
        }

        public String getNum_of_mres() {
            return num_of_mres;
        }

        public void setNum_of_mres(String num_of_mres) {
            this.num_of_mres = num_of_mres;
        }
    }

    public class Today
    {
        private int bookings;
        private String conversion_percentage;
        private int calls;
        private String num_of_mres;

        public int getBookings() {
            return bookings;
        }

        public void setBookings(int bookings) {
            this.bookings = bookings;
        }

        public String getConversion_percentage() {
            return conversion_percentage;
        }

        public void setConversion_percentage(String conversion_percentage) {
            this.conversion_percentage = conversion_percentage;
        }

        public int getCalls() {
            return calls;
        }

        public void setCalls(int calls) {
            this.calls = calls;
        }

        public String getNum_of_mres() {
            return num_of_mres;
        }

        public void setNum_of_mres(String num_of_mres) {
            this.num_of_mres = num_of_mres;
        }
    }

    /**
     * One row of a Result's data list. It has the same three period blocks as Data_object plus two
     * name strings, all null until set.
     */
    public class Datum
    {
        private Ytd ytd;
        private Mtd mtd;
        private Today today;
        private String mre_name;
        private String user_name;

        public String getMre_name() {
            return mre_name;
        }

        public void setMre_name(String mre_name) {
            this.mre_name = mre_name;
        }

        public Ytd getYtd() {
            return ytd;
        }

        public void setYtd(Ytd ytd) {
            this.ytd = ytd;
        }

        public Mtd getMtd() {
            return mtd;
        }

        public void setMtd(Mtd mtd) {
            this.mtd = mtd;
        }

        public Today getToday() {
            return today;
        }

        public void setToday(Today today) {
            this.today = today;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
