/*
 * Abstract base class whose text-update hook does nothing unless a subclass overrides it.
 */
package com.ixrino.circulation;

public abstract class AdapterHandler {
    public AdapterHandler(){}

    public void updateText(String charSequence) {
    }
}
