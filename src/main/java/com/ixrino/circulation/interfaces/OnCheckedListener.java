/*
 * Paired check and uncheck callbacks: one form passes a name, the other also an id, and each
 * passes a total and a position.
 */
package com.ixrino.circulation.interfaces;

public interface OnCheckedListener {
    void onChecked(String name, int total, int position);
    void onCheckedId(String id, String name, int total, int position);
    void onUnchecked(String name, int total, int position);
    void onUncheckedId(String id, String name, int total, int position);

}
