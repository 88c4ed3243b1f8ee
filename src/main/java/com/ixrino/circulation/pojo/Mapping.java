package com.ixrino.circulation.pojo;

/**
 * A dashboard table the server offers: its id is sent as table=, its name is shown.
 */
public class Mapping {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
