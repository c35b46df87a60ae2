/*
 * Pairs two double values for a side-by-side comparison, set through the constructor or the
 * setters.
 */
package com.torvenia.eric.model.team;

public class DetailCompareItem {
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly and bypass the accessors.
     */
    double   leftData;
    double     rightData;

    public DetailCompareItem(double leftData, double rightData) {
        this.leftData = leftData;
        this.rightData = rightData;
    }
    /**
     * Leaves both values at 0.0.
     */
    public DetailCompareItem(){

    }

    public double getLeftData() {
        return leftData;
    }

    public void setLeftData(double leftData) {
        this.leftData = leftData;
    }

    public double getRightData() {
        return rightData;
    }

    public void setRightData(double rightData) {
        this.rightData = rightData;
    }
}
