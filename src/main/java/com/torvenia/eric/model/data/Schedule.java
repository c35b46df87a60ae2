/*
 * Extends BaseSchedule with a two-sided match row: left and right icon, name, score and success
 * flag, plus status, title and time-status text, and a list of ScheduleChildren with a
 * showChildren flag. Left and right values are kept in parallel fields, and no method relates the
 * scores to the success flags.
 */
package com.torvenia.eric.model.data;

import java.util.List;

public class Schedule extends BaseSchedule{

    private String leftIcon;

    private String leftName;

    private String rightIcon;

    private String rightName;

    /**
     * Scores are plain ints; with leftScore 2 and rightScore 1, leftSuccess is still false until
     * setLeftSuccess(true) is called.
     */
    private int leftScore;

    private int rightScore;

    private String scheduleStatus;

    private String scheduleTitle;

    private String scheduleTimeStatus;

    /**
     * Starts false explicitly and changes only through setShowChildren; it is not tied to whether
     * scheduleChildren is null or empty.
     */
    private boolean showChildren = false;

    /**
     * Null until set; the getter returns the list it was given, so additions made through it
     * change this object.
     */
    private List<ScheduleChildren> scheduleChildren;

    /**
     * leftSuccess and rightSuccess are separate flags, so both can be true or both false; nothing
     * keeps them exclusive.
     */
    private boolean leftSuccess;

    private boolean rightSuccess;

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        this.scheduleTitle = scheduleTitle;
    }

    public int getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(int leftScore) {
        this.leftScore = leftScore;
    }

    public int getRightScore() {
        return rightScore;
    }

    public void setRightScore(int rightScore) {
        this.rightScore = rightScore;
    }

    public String getScheduleTimeStatus() {
        return scheduleTimeStatus;
    }

    public void setScheduleTimeStatus(String scheduleTimeStatus) {
        this.scheduleTimeStatus = scheduleTimeStatus;
    }

    public List<ScheduleChildren> getScheduleChildren() {
        return scheduleChildren;
    }

    public void setScheduleChildren(List<ScheduleChildren> scheduleChildren) {
        this.scheduleChildren = scheduleChildren;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public boolean isShowChildren() {
        return showChildren;
    }

    public void setShowChildren(boolean showChildren) {
        this.showChildren = showChildren;
    }


    public boolean isLeftSuccess() {
        return leftSuccess;
    }

    public void setLeftSuccess(boolean leftSuccess) {
        this.leftSuccess = leftSuccess;
    }

    public boolean isRightSuccess() {
        return rightSuccess;
    }

    public void setRightSuccess(boolean rightSuccess) {
        this.rightSuccess = rightSuccess;
    }

}
