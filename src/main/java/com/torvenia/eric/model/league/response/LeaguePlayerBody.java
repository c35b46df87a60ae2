/*
 * Pairs a Top summary with the LeaguePlayer rows of one page. Top holds Leader entries for kda,
 * gpm and avg_hurt; unlike hero leaders, each carries an id.
 */
package com.torvenia.eric.model.league.response;

import com.torvenia.eric.model.league.LeaguePlayer;

import java.util.List;

/**
 * A page of a league's player ranking; top holds the leaders by KDA, GPM and average damage.
 */
public class LeaguePlayerBody {
    /**
     * May be null when the reply omits it, and so may each of its leaders.
     */
    private Top top;
    private List<LeaguePlayer> list;

    public Top getTop() {
        return top;
    }

    public List<LeaguePlayer> getList() {
        return list;
    }

    public static class Top {
        private Leader kda;
        private Leader gpm;
        /**
         * avg_hurt has no matching field in LeaguePlayer, so this leader value exists only in the
         * summary.
         */
        private Leader avg_hurt;

        public Leader getKda() {
            return kda;
        }

        public Leader getGpm() {
            return gpm;
        }

        public Leader getAvg_hurt() {
            return avg_hurt;
        }

        public static class Leader {
            /**
             * A long, the same type as LeaguePlayer.id.
             */
            private long id;
            private String logo;
            private String name;
            /**
             * One double for all three categories, so the meaning of data depends on which Top
             * field holds this leader.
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
