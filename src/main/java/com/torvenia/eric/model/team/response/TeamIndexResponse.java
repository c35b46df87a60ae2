/*
 * Mirrors the team profile answer, whose body gathers five independent parts: players, matches,
 * ability, picks and bans. Matches nest three levels deep: a league group, its list of ListBean,
 * and inside each the teams and info lists. Picks and bans share one BPBean shape. Only getters
 * exist, and any key the server leaves out stays null, 0 or 0.0, so each level is checked before
 * descending.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The profile of a team: its players, its latest matches by league, its ability values (text, ten
 * times the value drawn) and the heroes it picks and bans most.
 */
public class TeamIndexResponse extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Each of the five fields is filled independently; one missing key leaves only that getter
     * returning null.
     */
    public static class BodyBean {
        private List<PlayersBean> players;
        private List<MatchesBean> matches;
        private AbilityBean ability;
        private List<BPBean> picks;
        private List<BPBean> bans;

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public AbilityBean getAbility() {
            return ability;
        }

        public List<BPBean> getPicks() {
            return picks;
        }

        public List<BPBean> getBans() {
            return bans;
        }

        public static class PlayersBean {
            /**
             * A long, like the player ids in TeamMemberDetail, so large ids still parse.
             */
            private long id;
            private String name;
            private String logo;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * Groups entries under one league_name; each ListBean in list carries a teams list and an
         * info list.
         */
        public static class MatchesBean {
            /**
             * A league name also appears on each InfoBean; the two are read separately and never
             * checked against each other.
             */
            private String league_name;
            private List<ListBean> list;

            public String getLeague_name() {
                return league_name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Nothing here ties entries of teams to entries of info by position or id; callers
             * read each list on its own terms.
             */
            public static class ListBean {
                private List<TeamsBean> teams;
                private List<InfoBean> info;

                public List<TeamsBean> getTeams() {
                    return teams;
                }

                public List<InfoBean> getInfo() {
                    return info;
                }

                /**
                 * Gives name, logo and score without any id; the only match id lives in
                 * InfoBean.match_id.
                 */
                public static class TeamsBean {
                    private String name;
                    private String logo;
                    private int score;

                    public String getName() {
                        return name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public int getScore() {
                        return score;
                    }
                }

                public static class InfoBean {
                    /**
                     * A long, so match ids beyond the int range still parse.
                     */
                    private long match_id;
                    private String league_name;
                    /**
                     * Sides pair by prefix: left_score belongs to left_name and right_score to
                     * right_name, so with 2 and 1 the left name holds the larger score.
                     */
                    private String left_name;
                    private String right_name;
                    private int left_score;
                    private int right_score;

                    public long getMatch_id() {
                        return match_id;
                    }

                    public String getLeague_name() {
                        return league_name;
                    }

                    public String getLeft_name() {
                        return left_name;
                    }

                    public String getRight_name() {
                        return right_name;
                    }

                    public int getLeft_score() {
                        return left_score;
                    }

                    public int getRight_score() {
                        return right_score;
                    }
                }
            }
        }

        /**
         * Every ability value is a String, not a number, so a caller that draws or compares them
         * parses first; Float.parseFloat throws NumberFormatException on text that is not a
         * number, and a missing key stays null.
         */
        public static class AbilityBean {
            private String attack;
            private String all;
            private String online;
            private String field;
            private String regank;
            private String economics;

            public String getAttack() {
                return attack;
            }

            public String getAll() {
                return all;
            }

            public String getOnline() {
                return online;
            }

            public String getField() {
                return field;
            }

            public String getRegank() {
                return regank;
            }

            public String getEconomics() {
                return economics;
            }
        }

        /**
         * Serves both the picks and the bans list; the two lists carry the same fields in the same
         * shape.
         */
        public static class BPBean {
            private String logo;
            private String name;
            private int win;
            private int lose;
            /**
             * Sent along with the counts and never recomputed: win 6 and lose 2 make 8 games,
             * where 6 / 8 gives 0.75, but this class neither derives nor checks the value.
             */
            private double win_rate;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public int getWin() {
                return win;
            }

            public int getLose() {
                return lose;
            }

            public double getWin_rate() {
                return win_rate;
            }
        }
    }
}
