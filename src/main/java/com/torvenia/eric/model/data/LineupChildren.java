/*
 * Groups xpm and gpm as doubles and last_hits and denies as ints with a list of LineupChildrenItem
 * objects, all held in plain mutable fields.
 */
package com.torvenia.eric.model.data;

import java.util.List;

public class LineupChildren {

    private double xpm;

    private int last_hits;

    private int denies;

    private double gpm;

    /**
     * Null until setChildrenItems runs; the getter returns the same list object the setter
     * received, so changes made through either reference show up in the other.
     */
    private List<LineupChildrenItem> childrenItems;

    public double getXpm() {
        return xpm;
    }

    public void setXpm(double xpm) {
        this.xpm = xpm;
    }

    public int getLast_hits() {
        return last_hits;
    }

    public void setLast_hits(int last_hits) {
        this.last_hits = last_hits;
    }

    public int getDenies() {
        return denies;
    }

    public void setDenies(int denies) {
        this.denies = denies;
    }

    public double getGpm() {
        return gpm;
    }

    public void setGpm(double gpm) {
        this.gpm = gpm;
    }

    public List<LineupChildrenItem> getChildrenItems() {
        return childrenItems;
    }

    public void setChildrenItems(List<LineupChildrenItem> childrenItems) {
        this.childrenItems = childrenItems;
    }

}
