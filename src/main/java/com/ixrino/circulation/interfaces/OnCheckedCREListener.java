/*
 * Check and uncheck callbacks, each giving a name, a status, a total and a position.
 */
package com.ixrino.circulation.interfaces;

public interface OnCheckedCREListener {
    void onChecked(String name, String status, int total, int position);
    void onUnchecked(String name, String status, int total, int position);
}
