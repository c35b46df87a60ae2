/*
 * Holds a title, last-time text, a URL string and a live flag for one entry, with plain accessors.
 */
package com.torvenia.eric.model.data;

public class ScheduleEntity {

    private String scheduleTitle;
    private String lastScheduleTime;
    private String scheduleUrl;
    /**
     * The field isLive is reached through isLive()/setLive, so JavaBean introspection names the
     * property live; it defaults to false.
     */
    private boolean isLive;

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public void setScheduleUrl(String scheduleUrl) {
        this.scheduleUrl = scheduleUrl;
    }

    public String getScheduleTitle() {
        return scheduleTitle;
    }

    public void setScheduleTitle(String scheduleTitle) {
        this.scheduleTitle = scheduleTitle;
    }

    public String getLastScheduleTime() {
        return lastScheduleTime;
    }

    public void setLastScheduleTime(String lastScheduleTime) {
        this.lastScheduleTime = lastScheduleTime;
    }


}
