/*
 * Implements MPAndroidChart's IValueFormatter with an empty no-argument constructor and a
 * getFormattedValue that ignores all its arguments and returns null.
 */
package com.ixrino.circulation.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyXAxisValueFormatter implements IValueFormatter
{


    public MyXAxisValueFormatter() {

    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
    {
        return null;
    }
}
