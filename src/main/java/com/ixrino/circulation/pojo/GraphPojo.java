package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * Unsold per day for each publication (dashboard/graph-data); max is the top of the chart's axis.
 */
public class GraphPojo {

    private int max;
    private List<Result> result;

    public int getMax() {
        return max;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {

        private String name;
        private List<Day_wise_data> day_wise_data;

        public String getName() {
            return name;
        }

        public List<Day_wise_data> getDay_wise_data() {
            return day_wise_data;
        }
    }

    /**
     * date is yyyy-MM-dd.
     */
    public static class Day_wise_data {

        private String date;
        private int total_unsold;

        public String getDate() {
            return date;
        }

        public int getTotal_unsold() {
            return total_unsold;
        }
    }
}
