package com.ixrino.circulation.pojo;

/**
 * One child row of the drawer menu: its label and the id MainActivity switches on. selected marks
 * the row that is currently open.
 */
public class ExpandedMenuModel {

    private String iconName;
    private int id;
    private boolean selected;

    public ExpandedMenuModel(String iconName, int id) {
        this.iconName = iconName;
        this.id = id;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return iconName;
    }
}
