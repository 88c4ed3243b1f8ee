// Stand-in for SearchableSpinner (not served here), written for this project.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The project only sets its adapter and reads the selected position: a plain Spinner does that. */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
