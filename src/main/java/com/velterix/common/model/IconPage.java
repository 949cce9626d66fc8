/*
 * Bundles two int values, named as resource ids for a normal and a selected state, with a title
 * string; all three are set in the constructor and can be replaced through setters, with no
 * checks.
 */
package com.velterix.common.model;

public class IconPage {

    private int resNormal;
    private int resSelected;
    private String title;

    public IconPage(int resNormal, int resSelected, String title) {
        this.resNormal = resNormal;
        this.resSelected = resSelected;
        this.title = title;
    }

    public int getResNormal() {
        return resNormal;
    }

    public void setResNormal(int resNormal) {
        this.resNormal = resNormal;
    }

    public int getResSelected() {
        return resSelected;
    }

    public void setResSelected(int resSelected) {
        this.resSelected = resSelected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
