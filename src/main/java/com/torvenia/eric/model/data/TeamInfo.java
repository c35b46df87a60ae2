/*
 * Wraps a BodyBean and a success flag in a subclass of VPModel; the body carries a name, a logo,
 * an int run_win and seven float statistics. The two outer fields are independent, so body can be
 * null whether success is true or false, and a reader should check both. Every accessor stores and
 * returns values without conversion.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

public class TeamInfo extends VPModel {

    private BodyBean body;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be created without a TeamInfo instance.
     */
    public static class BodyBean {

        /**
         * Statistics are float, not double as in Radar or AgainstDataEntity, so they keep only
         * about seven significant decimal digits; win_rate has no stated scale and is not checked
         * against any range.
         */
        private float win_rate;
        /**
         * run_win is the only integer statistic and defaults to 0.
         */
        private int run_win;
        private float kda;
        private float smoke;
        private float gpm;
        private float xpm;
        private float true_eyes;
        private float false_eyes;

        private String name;

        private String logo;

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


        public float getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(float win_rate) {
            this.win_rate = win_rate;
        }

        public int getRun_win() {
            return run_win;
        }

        public void setRun_win(int run_win) {
            this.run_win = run_win;
        }

        public float getKda() {
            return kda;
        }

        public void setKda(float kda) {
            this.kda = kda;
        }

        public float getGpm() {
            return gpm;
        }

        public void setGpm(float gpm) {
            this.gpm = gpm;
        }

        public float getXpm() {
            return xpm;
        }

        public void setXpm(float xpm) {
            this.xpm = xpm;
        }

        public float getTrue_eyes() {
            return true_eyes;
        }

        public void setTrue_eyes(float true_eyes) {
            this.true_eyes = true_eyes;
        }

        public float getFalse_eyes() {
            return false_eyes;
        }

        public void setFalse_eyes(float false_eyes) {
            this.false_eyes = false_eyes;
        }

        public float getSmoke() {
            return smoke;
        }

        public void setSmoke(float smoke) {
            this.smoke = smoke;
        }
    }
}
