/*
 * Holds one player's figures for the hero comparison as plain numeric fields with getters, setters
 * and no logic. gpm and xpm are doubles while the counts are ints. Every field reads 0 until set,
 * so an absent figure looks like a real zero.
 */
package com.torvenia.eric.model.data;

/**
 * One player's figures in the hero comparison: damage dealt (hurt), gold and experience per minute,
 * last hits and denies.
 */
public class DetailDataEntity {

    private int hurt;
    private double gpm;
    private double xpm;
    private int last_hits;
    private int denies;

    public int getHurt() {
        return hurt;
    }

    public void setHurt(int hurt) {
        this.hurt = hurt;
    }

    public double getGpm() {
        return gpm;
    }

    public void setGpm(double gpm) {
        this.gpm = gpm;
    }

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
}
