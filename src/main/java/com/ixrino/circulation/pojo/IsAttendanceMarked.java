/*
 * Holds success and is_error flags plus a nested DetailCheckIn recording is_checked_in and
 * is_final_checkout. All four flags default to false, and details stays null until set.
 */
package com.ixrino.circulation.pojo;

public class IsAttendanceMarked {

    private DetailCheckIn details;
    private boolean is_error;
    private boolean success;

    public boolean isIs_error() {
        return is_error;
    }

    public void setIs_error(boolean is_error) {
        this.is_error = is_error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DetailCheckIn getDetails() {
        return details;
    }

    public void setDetails(DetailCheckIn details) {
        this.details = details;
    }

    /**
     * The two flags are independent, so both can be true at once; nothing here orders or checks
     * them.
     */
    public class DetailCheckIn {

        private boolean is_checked_in;
        private boolean is_final_checkout;

        public boolean isIs_checked_in() {
            return is_checked_in;
        }

        public void setIs_checked_in(boolean is_checked_in) {
            this.is_checked_in = is_checked_in;
        }

        public boolean isIs_final_checkout() {
            return is_final_checkout;
        }

        public void setIs_final_checkout(boolean is_final_checkout) {
            this.is_final_checkout = is_final_checkout;
        }

    }

}
