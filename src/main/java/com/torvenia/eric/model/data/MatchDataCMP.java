/*
 * Pairs two lists of comparison entries, one for each side, with a show flag for each side, all
 * plain fields behind getters and setters.
 */
package com.torvenia.eric.model.data;

import java.util.List;

/**
 * The hero comparison row: the heroes of each side and which side's picker is open.
 */
public class MatchDataCMP {

    private List<MatchDataCmpItem> leftHideImageList;
    private List<MatchDataCmpItem> rightHideImageList;
    /**
     * The two flags are independent: nothing stops both from being true at once, and both start
     * false. The lists are stored and returned by reference, without copies.
     */
    private boolean showLeft;
    private boolean showRight;

    public List<MatchDataCmpItem> getLeftHideImageList() {
        return leftHideImageList;
    }

    public void setLeftHideImageList(List<MatchDataCmpItem> leftHideImageList) {
        this.leftHideImageList = leftHideImageList;
    }

    public List<MatchDataCmpItem> getRightHideImageList() {
        return rightHideImageList;
    }

    public void setRightHideImageList(List<MatchDataCmpItem> rightHideImageList) {
        this.rightHideImageList = rightHideImageList;
    }

    public boolean isShowLeft() {
        return showLeft;
    }

    public void setShowLeft(boolean showLeft) {
        this.showLeft = showLeft;
    }

    public boolean isShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }
}
