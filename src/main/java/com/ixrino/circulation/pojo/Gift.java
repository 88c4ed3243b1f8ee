package com.ixrino.circulation.pojo;

import java.io.Serializable;

/**
 * A gift a lead can get with a scheme. It is stored embedded in a draft lead, so it is
 * Serializable.
 */
public class Gift implements Serializable {

    private int id;
    private String name;
    private int category;
    private boolean is_active;
    private String scheme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** The name, as the call form's gift lists show it. */
    @Override
    public String toString() {
        return name;
    }
}
