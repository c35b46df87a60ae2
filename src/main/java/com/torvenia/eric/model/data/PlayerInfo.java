/*
 * Extends VPModel with a body holding one player's header values as plain fields, each with a
 * getter and setter and no checks.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

/**
 * One player's header: name, logo, position, ladder score, KDA, GPM, XPM and win rate (0 to 1).
 */
public class PlayerInfo extends VPModel {

    /**
     * body is null until set, so every read of a header value first needs a null check on it.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String name;
        private String logo;
        /**
         * position is free text; no set of allowed values is enforced here.
         */
        private String position;
        /**
         * score is a whole number, while kda, gpm, xpm and win_rate are doubles. All start at
         * zero, so an unset header reads as zeros rather than as missing.
         */
        private int score;
        private double kda;
        private double gpm;
        private double xpm;
        /**
         * win_rate is stored as given and not clamped.
         */
        private double win_rate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public double getKda() {
            return kda;
        }

        public void setKda(double kda) {
            this.kda = kda;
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

        public double getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(double win_rate) {
            this.win_rate = win_rate;
        }
    }
}
