/*
 * Select and unselect callbacks, each carrying one Mapping object.
 */
package com.ixrino.circulation.interfaces;

import com.ixrino.circulation.pojo.Mapping;

public interface TableSelectionCREListener {
    void onSelected(Mapping list);
    void onUnSelect(Mapping list);
}
