/*
 * Keeps eight integer counters in a mutable holder with matching getters and setters; nothing here
 * adds, averages or checks them, so any total or ratio must be computed outside this class.
 */
package com.torvenia.eric.model.data;

public class Dota2 {

    /**
     * hitTimes and deadTimes are independent of the total fields, so setting totalHit to 10 leaves
     * hitTimes unchanged.
     */
    private int hitTimes;
    private int deadTimes;
    /**
     * gpm and xpm are int here but double in LineupChildren, so a fractional value must be rounded
     * before it is set on this class.
     */
    private int gpm;
    private int xpm;
    private int totalHit;
    private int totalWalk;
    private int totalThreeHit;
    private int totalOneBlood;

    public int getHitTimes() {
        return hitTimes;
    }

    public void setHitTimes(int hitTimes) {
        this.hitTimes = hitTimes;
    }

    public int getDeadTimes() {
        return deadTimes;
    }

    public void setDeadTimes(int deadTimes) {
        this.deadTimes = deadTimes;
    }

    public int getGpm() {
        return gpm;
    }

    public void setGpm(int gpm) {
        this.gpm = gpm;
    }

    public int getXpm() {
        return xpm;
    }

    public void setXpm(int xpm) {
        this.xpm = xpm;
    }

    public int getTotalHit() {
        return totalHit;
    }

    public void setTotalHit(int totalHit) {
        this.totalHit = totalHit;
    }

    public int getTotalWalk() {
        return totalWalk;
    }

    public void setTotalWalk(int totalWalk) {
        this.totalWalk = totalWalk;
    }

    public int getTotalThreeHit() {
        return totalThreeHit;
    }

    public void setTotalThreeHit(int totalThreeHit) {
        this.totalThreeHit = totalThreeHit;
    }

    public int getTotalOneBlood() {
        return totalOneBlood;
    }

    public void setTotalOneBlood(int totalOneBlood) {
        this.totalOneBlood = totalOneBlood;
    }
}
