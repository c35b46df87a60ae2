/*
 * Holds a team or league schedule as a body with one list of days. Each day, a ListBean, has a
 * header and its matches. The nested types match those of ScheduleHomeItem field for field, but
 * they are separate classes, so a value of one cannot be assigned to the other without copying
 * each field. Setters store the given reference and getters return it. Unset references stay null,
 * and unset numbers and flags stay 0 or false.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Schedule of a team or a league, one entry per day. Status values are "pending", "play" and
 * "success"; win is "left" or "right".
 */
public class ScheduleIndex extends VPModel {

    /**
     * Null until set; everything else hangs from it.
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
         * Ordered as given; nothing here sorts it by date.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One day: its header and its matches.
         */
        public static class ListBean {
            /**
             * Null until set; the header alone gives the day's label.
             */
            private HeaderEntity header;
            /**
             * Returned as stored, so setting date, innerPosition or showChildren on these objects
             * changes this day's own matches.
             */
            private List<MatchesBean> matches;

            public HeaderEntity getHeader() {
                return header;
            }

            public void setHeader(HeaderEntity header) {
                this.header = header;
            }

            public List<MatchesBean> getMatches() {
                return matches;
            }

            public void setMatches(List<MatchesBean> matches) {
                this.matches = matches;
            }

            /**
             * title is "today", "yesterday", "tomorrow" or a label of its own.
             */
            public static class HeaderEntity extends BaseScheduleIndex {
                /**
                 * Kept as plain text; nothing here parses or checks its format.
                 */
                private String date;
                private String title;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * A match of the day. date and innerPosition (1-based place within the day) are set by
             * the list, as is showChildren.
             */
            public static class MatchesBean extends BaseScheduleIndex {
                /**
                 * Carries the teams, league, round and the status and winner of the match as a
                 * whole.
                 */
                private InfoBean info;
                /**
                 * One entry per game; null when no games were set.
                 */
                private List<SessionBean> session;
                /**
                 * Null until the list copies the day's date in, so a match taken out of its day
                 * still knows its date.
                 */
                private String date;
                /**
                 * 0 until numbered, so 0 means not yet placed; the first match of a day gets 1.
                 */
                private int innerPosition;
                /**
                 * False by default, so the game rows start hidden.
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

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public int getInnerPosition() {
                    return innerPosition;
                }

                public void setInnerPosition(int innerPosition) {
                    this.innerPosition = innerPosition;
                }

                public boolean isShowChildren() {
                    return showChildren;
                }

                public void setShowChildren(boolean showChildren) {
                    this.showChildren = showChildren;
                }

                public static class InfoBean {
                    /**
                     * The value "left" or "right" in win names one of these two sides.
                     */
                    private TeamBean left_team;
                    private TeamBean right_team;
                    private String league_name;
                    private String round;
                    private String date_info;
                    /**
                     * Describes the match as a whole, apart from each game's own status in
                     * session.
                     */
                    private String status;
                    /**
                     * Matched against "left" or "right"; null or other text names neither side.
                     */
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
                         * Primitive, so a missing score and a real 0 look the same.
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
                 * One game of a match; league_name is copied in from the match.
                 */
                public static class SessionBean extends BaseScheduleIndex {
                    /**
                     * A long, so ids above 2147483647 still fit.
                     */
                    private long match_id;
                    /**
                     * Null until copied in from the match.
                     */
                    private String league_name;
                    /**
                     * Place of the game within its match.
                     */
                    private int number;
                    /**
                     * Scores of this game only, each 0 when absent.
                     */
                    private int left_team_score;
                    private int right_team_score;
                    /**
                     * This game's own state, so one game can be done while the match still plays.
                     */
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
        }
    }
}
