// Stand-in for ChipCloud 3 (not served here), written for this project.
package eu.fiskur.chipcloud;

import android.graphics.Color;

/** How a ChipCloud's chips look and behave; each setter returns this config. */
public class ChipCloudConfig {

    int checkedChipColor = Color.DKGRAY, checkedTextColor = Color.WHITE;
    int uncheckedChipColor = Color.LTGRAY, uncheckedTextColor = Color.BLACK;
    boolean showClose;
    int closeColor;
    long closeTransitionMillis;

    /** multi is the only mode, and ChipCloud's chips work that way. */
    public ChipCloudConfig selectMode(ChipCloud.SelectMode selectMode) { return this; }
    public ChipCloudConfig checkedChipColor(int color) { checkedChipColor = color; return this; }
    public ChipCloudConfig checkedTextColor(int color) { checkedTextColor = color; return this; }
    public ChipCloudConfig uncheckedChipColor(int color) { uncheckedChipColor = color; return this; }
    public ChipCloudConfig uncheckedTextColor(int color) { uncheckedTextColor = color; return this; }

    /** Gives each chip a close mark in color; a tapped chip fades out over transitionMillis, then goes. */
    public ChipCloudConfig showClose(int color, long transitionMillis) {
        showClose = true;
        closeColor = color;
        closeTransitionMillis = transitionMillis;
        return this;
    }
}
