/*
 * Holds six double scores named compositive, oneLine, wildRegion, oppositeGank, economic and
 * attack, set and read through plain accessors.
 */
package com.torvenia.eric.model.data;

public class Radar {

    /**
     * No range is enforced, so a value such as -1.0 or 250.0 is stored as given; each field reads
     * 0.0 until set, and nothing here combines the six values into a total.
     */
    private double compositive;
    private double oneLine;
    private double wildRegion;
    private double oppositeGank;
    private double economic;
    private double attack;

    public double getCompositive() {
        return compositive;
    }

    public void setCompositive(double compositive) {
        this.compositive = compositive;
    }

    public double getOneLine() {
        return oneLine;
    }

    public void setOneLine(double oneLine) {
        this.oneLine = oneLine;
    }

    public double getWildRegion() {
        return wildRegion;
    }

    public void setWildRegion(double wildRegion) {
        this.wildRegion = wildRegion;
    }

    public double getOppositeGank() {
        return oppositeGank;
    }

    public void setOppositeGank(double oppositeGank) {
        this.oppositeGank = oppositeGank;
    }

    public double getEconomic() {
        return economic;
    }

    public void setEconomic(double economic) {
        this.economic = economic;
    }

    public double getAttack() {
        return attack;
    }

    public void setAttack(double attack) {
        this.attack = attack;
    }
}
