package com.ixrino.circulation.pojo;

import java.io.Serializable;

/**
 * One checkable filter value. Serializable because the filter screens hand the chosen values back
 * as a HashMap of these lists in an Intent extra.
 */
public class BaseFilterPojo implements Serializable {

    private String name;
    private String id;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
