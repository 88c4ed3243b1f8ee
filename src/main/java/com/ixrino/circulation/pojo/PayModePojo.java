/*
 * Carries a success flag and payment modes grouped as a list of lists of Paymentmode, where each
 * inner list is one group. The outer list is null until set.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class PayModePojo {
    private boolean success;
    private ArrayList<ArrayList<Paymentmode>> payment_modes = null;

    public ArrayList<ArrayList<Paymentmode>> getPayment_modes() {
        return payment_modes;
    }

    public void setPayment_modes(ArrayList<ArrayList<Paymentmode>> payment_modes) {
        this.payment_modes = payment_modes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
