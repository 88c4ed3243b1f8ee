/*
 * Carries a success flag and a flat list of Payment_mode entries, unlike the nested lists in
 * PayModePojo. The list is null until a setter assigns it.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class PaymentModesPojo
{
    private boolean success;

    private ArrayList<Payment_mode> payment_modes = null;

    public ArrayList<Payment_mode> getPayment_modes() {
        return payment_modes;
    }

    public void setPayment_modes(ArrayList<Payment_mode> payment_modes) {
        this.payment_modes = payment_modes;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
