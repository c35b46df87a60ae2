/*
 * Here body is a JSON array, not an object, so it maps straight onto a List of BodyBean with no
 * list wrapper; Gson fails if the server sends an object under body.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of a team's hero pairs: how often each pair was picked, its wins and its win rate.
 */
public class TeamHeroGroup extends VPModel {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String hero_one_logo;
        private String hero_two_logo;
        private int pick;
        private int win;
        /**
         * Sent as is, not computed here from win and pick.
         */
        private double win_rate;

        public String getHero_one_logo() {
            return hero_one_logo;
        }

        public String getHero_two_logo() {
            return hero_two_logo;
        }

        public int getPick() {
            return pick;
        }

        public int getWin() {
            return win;
        }

        public double getWin_rate() {
            return win_rate;
        }
    }
}
