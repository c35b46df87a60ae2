/*
 * Describes one hero row: icon path and name as text, win and loss counts, a match count, and text
 * for the success rate and kda, all stored through plain accessors.
 */
package com.torvenia.eric.model.data;

public class Hero {

    private String heroIconPath;
    private String heroName;

    private int successTimes;
    private int failedTimes;
    /**
     * successRate is text and is not computed from successTimes and failedTimes; with 3 wins and 1
     * loss it stays null until set.
     */
    private String successRate;
    /**
     * matchTimes is stored separately, so nothing makes it equal successTimes plus failedTimes.
     */
    private int matchTimes;
    private String kda;

    public String getHeroIconPath() {
        return heroIconPath;
    }

    public void setHeroIconPath(String heroIconPath) {
        this.heroIconPath = heroIconPath;
    }

    public String getHeroName() {
        return heroName;
    }

    public void setHeroName(String heroName) {
        this.heroName = heroName;
    }

    public int getSuccessTimes() {
        return successTimes;
    }

    public void setSuccessTimes(int successTimes) {
        this.successTimes = successTimes;
    }

    public int getFailedTimes() {
        return failedTimes;
    }

    public void setFailedTimes(int failedTimes) {
        this.failedTimes = failedTimes;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public int getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(int matchTimes) {
        this.matchTimes = matchTimes;
    }

    public String getKda() {
        return kda;
    }

    public void setKda(String kda) {
        this.kda = kda;
    }
}
