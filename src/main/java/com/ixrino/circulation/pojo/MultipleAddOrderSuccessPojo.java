/*
 * Maps a batch result read with Gson: overall success, three totals and a list of Res_body
 * entries. Each entry has its own success flag, error text and edition string.
 */
package com.ixrino.circulation.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleAddOrderSuccessPojo {

    @SerializedName("res_body")
    @Expose
    private List<Res_body> res_body = null;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The three totals are stored as received. Nothing here derives one from another or checks
     * that successes plus failures equal total_count.
     */
    @SerializedName("total_success")
    @Expose
    private int total_success;
    @SerializedName("total_count")
    @Expose
    private int total_count;
    @SerializedName("total_failure")
    @Expose
    private int total_failure;


    public List<Res_body> getRes_body() {
        return res_body;
    }

    public void setRes_body(List<Res_body> res_body) {
        this.res_body = res_body;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal_success() {
        return total_success;
    }

    public void setTotal_success(int total_success) {
        this.total_success = total_success;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_failure() {
        return total_failure;
    }

    public void setTotal_failure(int total_failure) {
        this.total_failure = total_failure;
    }


    /**
     * Static nested class, so it can be created without an enclosing MultipleAddOrderSuccessPojo
     * instance. Each entry's success flag defaults to false and its strings to null.
     */
    public static class Res_body {

        @SerializedName("error")
        @Expose
        private String error;
        @SerializedName("success")
        @Expose
        private boolean success;
        @SerializedName("edition")
        @Expose
        private String edition;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

    }
}
