/*
 * Mutable holder of four public fields, with no methods or validation.
 */
package com.ixrino.circulation.pojo;

public class EditionData {
    public String editionCode;
    public String editionData;
    public String edition;
    public int spinnerPosition;

}
