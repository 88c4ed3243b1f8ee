/*
 * Single callback passing an int id together with a new title string.
 */
package com.ixrino.circulation.interfaces;

public interface OnUpdateTitle {
    public void onUpdateTitle(int id, String title);
}
