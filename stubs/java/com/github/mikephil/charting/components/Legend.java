// Stand-in for MPAndroidChart 3.0.x (not served here), written for this project.
package com.github.mikephil.charting.components;

/** The legend under the plot: a square (the only form) in each data set's colour, then its label. */
public class Legend {

    public enum LegendForm {
        SQUARE
    }

    public void setForm(LegendForm form) {
    }
}
