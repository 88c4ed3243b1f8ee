package com.ixrino.circulation.pojo;

/**
 * Private fields with no accessors, so only reflection can read or set them.
 */
public class SchemeLeadPojo {

    private String id;
    private String code;
    private String scheme_name;
    private int price;
    private PublicationPojo publication;

}
