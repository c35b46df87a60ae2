/*
 * Holds six double values named survival, push, damage, fight_rate, kda and farm, each read and
 * written through a plain getter and setter with no checks and no derived values.
 */
package com.torvenia.eric.model.data;

public class AgainstDataEntity {

    private double survival;
    private double push;
    private double damage;
    /**
     * The accessors are getFight_rate and setFight_rate, so JavaBean introspection names this
     * property fight_rate; like the other fields it reads 0.0 until set.
     */
    private double fight_rate;
    private double kda;
    private double farm;

    public double getSurvival() {
        return survival;
    }

    public void setSurvival(double survival) {
        this.survival = survival;
    }

    public double getFarm() {
        return farm;
    }

    public void setFarm(double farm) {
        this.farm = farm;
    }

    public double getKda() {
        return kda;
    }

    public void setKda(double kda) {
        this.kda = kda;
    }

    public double getFight_rate() {
        return fight_rate;
    }

    public void setFight_rate(double fight_rate) {
        this.fight_rate = fight_rate;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public double getPush() {
        return push;
    }

    public void setPush(double push) {
        this.push = push;
    }



}
