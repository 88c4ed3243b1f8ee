package com.ixrino.circulation.pojo;

import java.util.ArrayList;

/**
 * One page of the follow-up calls (followup-listing). total_count counts every follow-up of the
 * tab, next is the next page's URL, null on the last page.
 */
public class LeadFollowUpPojo {

    private boolean success;
    private int total_count;
    private String next;
    private ArrayList<Result> results;

    public boolean isSuccess() {
        return success;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    /**
     * One follow-up: its id (the call_id to complete it) and the call it follows up.
     */
    public static class Result {

        private int id;
        private boolean is_completed;
        private LeadListPojo.Result lead;

        public int getId() {
            return id;
        }

        public boolean isIs_completed() {
            return is_completed;
        }

        public LeadListPojo.Result getLead() {
            return lead;
        }
    }
}
