/*
 * Holds one side's display data for a match: a radiant flag, a name, a logo, win text, a camp
 * name, an integer hitCount and a win flag.
 */
package com.torvenia.eric.model.data;

public class LineupEntity {

    /**
     * The boolean fields isRadiant and isWin get the accessors isRadiant()/setRadiant and
     * isWin()/setWin, so JavaBean introspection exposes them as the properties radiant and win,
     * not isRadiant and isWin.
     */
    private boolean isRadiant;
    private String corpsName;

    private String corpsLogo;

    /**
     * winTxt is kept apart from isWin, and nothing ties the text to the flag.
     */
    private String winTxt;

    private String campName;

    private int hitCount;

    private boolean isWin;

    public boolean isRadiant() {
        return isRadiant;
    }

    public void setRadiant(boolean radiant) {
        isRadiant = radiant;
    }

    public String getCampName() {
        return campName;
    }

    public void setCampName(String campName) {
        this.campName = campName;
    }

    public String getWinTxt() {
        return winTxt;
    }

    public void setWinTxt(String winTxt) {
        this.winTxt = winTxt;
    }

    public String getCorpsName() {
        return corpsName;
    }

    public void setCorpsName(String corpsName) {
        this.corpsName = corpsName;
    }

    public String getCorpsLogo() {
        return corpsLogo;
    }

    public void setCorpsLogo(String corpsLogo) {
        this.corpsLogo = corpsLogo;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public boolean isWin() {
        return isWin;
    }

    public void setWin(boolean win) {
        isWin = win;
    }


}
