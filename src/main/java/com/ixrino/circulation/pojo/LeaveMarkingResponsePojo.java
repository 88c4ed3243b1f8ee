/*
 * Wraps the mark-leave answer in result, whose day_wise list pairs each requested day with its
 * status, both kept as text.
 */
package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The answer to mark-leave: the status of each day asked for.
 */
public class LeaveMarkingResponsePojo {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        private List<Day_wise> day_wise;

        public List<Day_wise> getDay_wise() {
            return day_wise;
        }
    }

    /**
     * Day_wise is a static class of the outer class, not nested inside Result.
     */
    public static class Day_wise {

        private String day;
        private String status;

        public String getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }
    }
}
