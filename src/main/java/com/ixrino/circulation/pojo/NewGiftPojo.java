/*
 * Holds a success flag, a mandate flag and a list of Gift entries, with plain getters and setters.
 * The gifts list stays null until set, so callers check it before iterating.
 */
package com.ixrino.circulation.pojo;

import java.util.ArrayList;

public class NewGiftPojo {

    private boolean mandate;
    private boolean success;
    private ArrayList<Gift> gifts = null;

    public ArrayList<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<Gift> gifts) {
        this.gifts = gifts;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isMandate() {
        return mandate;
    }

    public void setMandate(boolean mandate) {
        this.mandate = mandate;
    }
}
