package com.ixrino.circulation.pojo;

import java.util.List;

/**
 * The people sampling copies can go to (get-sampling-copies-to).
 */
public class SamplingCopiesToPojo {

    private boolean success;
    private List<Data> data;

    public boolean getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One recipient. toString gives the text, which the suggestion lists show.
     */
    public static class Data {

        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
