/*
 * Callback reporting a click tagged with one of four DrawablePosition values.
 */
package com.ixrino.circulation.interfaces;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    public void onClick(DrawablePosition target);
    }
