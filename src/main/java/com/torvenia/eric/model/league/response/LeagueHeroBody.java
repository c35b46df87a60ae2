/*
 * Pairs a Top summary with the list of LeagueHero rows for one page. Top holds three Leader
 * entries, each a logo, a name and one data number whose meaning comes from the field it sits in.
 */
package com.torvenia.eric.model.league.response;

import com.torvenia.eric.model.league.LeagueHero;

import java.util.List;

/**
 * A page of a league's hero ranking; top holds the leaders by pick, ban and win rate.
 */
public class LeagueHeroBody {
    /**
     * Either part may be null when the reply omits it, so the list and each leader need a check
     * before use.
     */
    private Top top;
    private List<LeagueHero> list;

    public Top getTop() {
        return top;
    }

    public List<LeagueHero> getList() {
        return list;
    }

    public static class Top {
        /**
         * pick and ban leaders carry counts in data, while the rows keep these counts as ints.
         */
        private Leader pick;
        private Leader ban;
        private Leader win_rate;

        public Leader getPick() {
            return pick;
        }

        public Leader getBan() {
            return ban;
        }

        public Leader getWin_rate() {
            return win_rate;
        }

        public static class Leader {
            private String logo;
            private String name;
            /**
             * Typed double so one class can carry the pick and ban counts as well as the win rate.
             */
            private double data;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public double getData() {
                return data;
            }
        }
    }
}
