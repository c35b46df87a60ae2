/*
 * Holds the data home page as one body with three lists: recommended matches, best teams and
 * latest leagues. Each match has an info part (both teams, league, round, date text, status and
 * winner) plus a list of sessions, one per game, each with its own scores, status and winner. The
 * body's lists have getters but no setters, and the getters return the held lists by reference, so
 * callers read or edit them in place. The only value not filled from the data is each match's
 * showChildren flag.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Data home page: recommended matches with their sessions, the best teams and the latest leagues.
 * Status values are "pending", "play" and "success"; win is "left" or "right".
 */
public class HomepageEntity extends VPModel {

    /**
     * Null until setBody is called, so check it before reaching any list.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * With no setters beside them, these three lists can't be replaced once held within this
         * code. Any of them may be null.
         */
        private List<TeamsBean> teams;
        private List<LeaguesBean> leagues;
        private List<MatchesBean> matches;

        public List<TeamsBean> getTeams() {
            return teams;
        }

        public List<LeaguesBean> getLeagues() {
            return leagues;
        }

        public List<MatchesBean> getMatches() {
            return matches;
        }

        /**
         * A recommended match; showChildren is the list's own expand state.
         */
        public static class MatchesBean {
            private InfoBean info;
            private List<SessionBean> session;
            /**
             * Defaults to false, so every match starts collapsed. The flag lives on the model, so
             * a list rebuilt from fresh objects loses it.
             */
            private boolean showChildren;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public List<SessionBean> getSession() {
                return session;
            }

            public void setSession(List<SessionBean> session) {
                this.session = session;
            }

            public boolean isShowChildren() {
                return showChildren;
            }

            public void setShowChildren(boolean showChildren) {
                this.showChildren = showChildren;
            }

            public static class InfoBean {
                private TeamBean left_team;
                private TeamBean right_team;
                private String league_name;
                /**
                 * round and date_info are kept as given text and are never parsed here.
                 */
                private String round;
                private String date_info;
                /**
                 * status is text, so compare with equals("pending"), equals("play") or
                 * equals("success"). Nothing checks win against the scores, so a TeamBean score of
                 * 2 to 1 with win "right" is stored as given.
                 */
                private String status;
                private String win;

                public TeamBean getLeft_team() {
                    return left_team;
                }

                public void setLeft_team(TeamBean left_team) {
                    this.left_team = left_team;
                }

                public TeamBean getRight_team() {
                    return right_team;
                }

                public void setRight_team(TeamBean right_team) {
                    this.right_team = right_team;
                }

                public String getLeague_name() {
                    return league_name;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public String getRound() {
                    return round;
                }

                public void setRound(String round) {
                    this.round = round;
                }

                public String getDate_info() {
                    return date_info;
                }

                public void setDate_info(String date_info) {
                    this.date_info = date_info;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }

                public static class TeamBean {
                    private String name;
                    private String logo;
                    /**
                     * An int that reads 0 when absent, the same as a real score of 0.
                     */
                    private int score;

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

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }
                }
            }

            /**
             * One game of a match.
             */
            public static class SessionBean {
                /**
                 * A long, unlike the text ids of the bet models, so comparing it with one of those
                 * needs Long.parseLong or String.valueOf first.
                 */
                private long match_id;
                private String league_name;
                /**
                 * The session list is kept in the order given; nothing here sorts it, by number or
                 * anything else.
                 */
                private int number;
                /**
                 * These per-game scores are separate from the match-level TeamBean scores, and
                 * nothing keeps them consistent. For example, two sessions won by left alongside a
                 * TeamBean score of 1 are stored as given.
                 */
                private int left_team_score;
                private int right_team_score;
                private String status;
                private String win;

                public long getMatch_id() {
                    return match_id;
                }

                public void setMatch_id(long match_id) {
                    this.match_id = match_id;
                }

                public String getLeague_name() {
                    return league_name;
                }

                public void setLeague_name(String league_name) {
                    this.league_name = league_name;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getLeft_team_score() {
                    return left_team_score;
                }

                public void setLeft_team_score(int left_team_score) {
                    this.left_team_score = left_team_score;
                }

                public int getRight_team_score() {
                    return right_team_score;
                }

                public void setRight_team_score(int right_team_score) {
                    this.right_team_score = right_team_score;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }
            }
        }

        /**
         * Has no fields, so an instance carries nothing but its type.
         */
        public static class MatchesTitleBean {
        }

        public static class TeamsBean {
            /**
             * A long, not text as in the bet models.
             */
            private long id;
            private String name;
            private String logo;
            /**
             * win and loss are ints that read 0 when absent. A win rate needs a zero check first:
             * 7 and 3 give 7.0 / (7 + 3) = 0.7 as doubles, while 0 and 0 would divide by zero.
             */
            private int win;
            private int loss;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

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

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public int getLoss() {
                return loss;
            }

            public void setLoss(int loss) {
                this.loss = loss;
            }
        }

        public static class LeaguesBean {
            private long id;
            private String name;
            private String logo;
            /**
             * Text that is never parsed here, so leagues can't be ordered by time without a known
             * format.
             */
            private String time_info;
            private String status;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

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

            public String getTime_info() {
                return time_info;
            }

            public void setTime_info(String time_info) {
                this.time_info = time_info;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
