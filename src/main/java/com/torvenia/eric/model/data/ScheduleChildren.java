/*
 * Extends BaseSchedule with one sub-entry: a number string, status text, left and right integer
 * hit counts, and left and right success flags, all through plain accessors.
 */
package com.torvenia.eric.model.data;

public class ScheduleChildren extends BaseSchedule{

    /**
     * scheduleNo is text, so sorting by it compares strings and places "10" before "2".
     */
    private String scheduleNo;

    private String scheduleStatus;

    private int leftHitTimes;

    private int rightHitTimes;

    /**
     * As in Schedule, the two success flags are independent and are not derived from the hit
     * counts.
     */
    private boolean leftSuccess;

    private boolean rightSuccess;


    public String getScheduleNo() {
        return scheduleNo;
    }

    public void setScheduleNo(String scheduleNo) {
        this.scheduleNo = scheduleNo;
    }

    public int getLeftHitTimes() {
        return leftHitTimes;
    }

    public void setLeftHitTimes(int leftHitTimes) {
        this.leftHitTimes = leftHitTimes;
    }

    public int getRightHitTimes() {
        return rightHitTimes;
    }

    public void setRightHitTimes(int rightHitTimes) {
        this.rightHitTimes = rightHitTimes;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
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
