/*
 * Serializable holder for a scheme's id, code, name, integer price and its PublicationPojo,
 * declaring no accessors.
 */
package com.ixrino.circulation.pojo;

import java.io.Serializable;

public class SchemeLeadPojo implements Serializable {

    private String id;
    private String code;
    private String scheme_name;
    private int price;
    private PublicationPojo publication;

}
