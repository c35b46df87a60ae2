/*
 * The body holds its own status and a list of match rows. Each row carries its tournament, both
 * teams, the scores, status codes with their display names, and its bet options in match_list.
 * showChildren starts false on every newly parsed row, so a freshly loaded page shows all rows
 * collapsed and any expand state is lost on reload. All fields have setters, so a row can be
 * changed in place after loading.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * One page of the guess list: each entry is a match with its bet options (match_list) shown under
 * it when expanded.
 */
public class Bet extends VPModel {

    /**
     * Null when the answer carries no body, so check it before reading the list.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * A second status inside the body, separate from the envelope's status in VPModel; both
         * are strings.
         */
        private String status;
        /**
         * Rows in the order given; null when the field is absent.
         */
        private List<ListEntity> list;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * A match row. showChildren is the list's own expand state, not sent by the server.
         */
        public static class ListEntity extends BaseBet {
            /**
             * Ids are strings, so compare them with equals, not ==.
             */
            private String id;
            private String round;
            private String status_name;
            /**
             * status_name and match_status_name are fields separate from their codes; nothing here
             * maps a code to its name.
             */
            private String match_status;
            private String match_status_name;
            /**
             * A string that this class never checks against the two scores.
             */
            private String victory;
            /**
             * Plain ints, so an absent score reads as 0, the same as a real score of 0.
             */
            private int left_team_score;
            private int right_team_score;
            /**
             * Only the tournament's name is kept.
             */
            private TournamentEntity tournament;
            /**
             * Holds a left and a right side, each with a logo and a short name; either side may be
             * null when absent.
             */
            private TeamEntity team;
            /**
             * The bet options listed under this row, as BetChildren objects.
             */
            private List<BetChildren> match_list;
            /**
             * Changed only through setShowChildren; parsing the page again resets it to false.
             */
            private boolean showChildren;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRound() {
                return round;
            }

            public void setRound(String round) {
                this.round = round;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getMatch_status() {
                return match_status;
            }

            public void setMatch_status(String match_status) {
                this.match_status = match_status;
            }

            public String getMatch_status_name() {
                return match_status_name;
            }

            public void setMatch_status_name(String match_status_name) {
                this.match_status_name = match_status_name;
            }

            public String getVictory() {
                return victory;
            }

            public void setVictory(String victory) {
                this.victory = victory;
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

            public TournamentEntity getTournament() {
                return tournament;
            }

            public void setTournament(TournamentEntity tournament) {
                this.tournament = tournament;
            }

            public TeamEntity getTeam() {
                return team;
            }

            public void setTeam(TeamEntity team) {
                this.team = team;
            }

            public List<BetChildren> getMatch_list() {
                return match_list;
            }

            public void setMatch_list(List<BetChildren> match_list) {
                this.match_list = match_list;
            }

            public boolean isShowChildren() {
                return showChildren;
            }

            public void setShowChildren(boolean showChildren) {
                this.showChildren = showChildren;
            }

            public static class TournamentEntity {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class TeamEntity {
                private TeamSideEntity left;
                private TeamSideEntity right;

                public TeamSideEntity getLeft() {
                    return left;
                }

                public void setLeft(TeamSideEntity left) {
                    this.left = left;
                }

                public TeamSideEntity getRight() {
                    return right;
                }

                public void setRight(TeamSideEntity right) {
                    this.right = right;
                }

                /**
                 * One team: its logo and short name, both strings.
                 */
                public static class TeamSideEntity {
                    private String logo;
                    private String short_name;

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getShort_name() {
                        return short_name;
                    }

                    public void setShort_name(String short_name) {
                        this.short_name = short_name;
                    }
                }
            }
        }
    }
}
