/*
 * Pairs a Top summary with the LeagueTeam rows of one page. Top holds Leader entries for win_rate,
 * kill and gpm, each with an id, logo, name and data value.
 */
package com.torvenia.eric.model.league.response;

import com.torvenia.eric.model.league.LeagueTeam;

import java.util.List;

/**
 * A page of a league's team ranking; top holds the leaders by win rate, kills and GPM.
 */
public class LeagueTeamBody {
    /**
     * May be null when the reply omits it, so each leader needs a null check too.
     */
    private Top top;
    private List<LeagueTeam> list;

    public Top getTop() {
        return top;
    }

    public List<LeagueTeam> getList() {
        return list;
    }

    public static class Top {
        private Leader win_rate;
        /**
         * kill has no counterpart field in LeagueTeam, so its leader value exists only in this
         * summary.
         */
        private Leader kill;
        private Leader gpm;

        public Leader getWin_rate() {
            return win_rate;
        }

        public Leader getKill() {
            return kill;
        }

        public Leader getGpm() {
            return gpm;
        }

        public static class Leader {
            private long id;
            private String logo;
            private String name;
            /**
             * Held as a double for all three categories, so a kill count also arrives as a double
             * and needs formatting to show as a whole number.
             */
            private double data;

            public long getId() {
                return id;
            }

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
