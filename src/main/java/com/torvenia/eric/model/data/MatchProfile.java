/*
 * Plain holder of one match's summary values, with a getter and setter each and no checks.
 */
package com.torvenia.eric.model.data;

/**
 * Summary of one match: when it ended, the score of each side, its length in seconds and its game
 * mode.
 */
public class MatchProfile {

    /**
     * end_time is kept as a string and never parsed here, so its format is whatever the setter
     * received.
     */
    private String end_time;
    private int radiant_score;
    private int dire_score;
    /**
     * duration and both scores start at 0 and are checked neither for sign nor for range.
     */
    private int duration;
    private String mode;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getRadiant_score() {
        return radiant_score;
    }

    public void setRadiant_score(int radiant_score) {
        this.radiant_score = radiant_score;
    }

    public int getDire_score() {
        return dire_score;
    }

    public void setDire_score(int dire_score) {
        this.dire_score = dire_score;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
