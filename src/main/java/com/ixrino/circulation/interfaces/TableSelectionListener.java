/*
 * Select and unselect callbacks, each carrying one string value.
 */
package com.ixrino.circulation.interfaces;

public interface TableSelectionListener {
    void onSelected(String list);
    void onUnSelect(String list);
}
