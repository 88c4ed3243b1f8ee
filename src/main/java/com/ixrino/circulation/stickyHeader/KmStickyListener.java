/*
 * Callbacks for sticky headers: map an item position to its header position, give a header's
 * layout, bind data into a header view and tell whether a position is a header.
 */
package com.ixrino.circulation.stickyHeader;

import android.view.View;

public interface KmStickyListener {
    Integer getHeaderPositionForItem(Integer itemPosition);

    Integer getHeaderLayout(Integer headerPosition);

    void bindHeaderData(View header, Integer headerPosition);

    Boolean isHeader(Integer itemPosition);
}
