/*
 * Holds one page of the user's gold-bet history. It has paging counts plus a list of entries, each
 * with the tournament name, the gold bet's match and money details, and three team slots named
 * left, right and centre. All values are plain fields with no logic, so callers do all paging
 * checks and money sums. The team slots carry an odd_id and the bet carries a match_odd_id, all as
 * text.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * One page of the user's gold bets. page is the number of pages, current_page the one returned.
 */
public class BettingHistoryP extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Both ints default to 0, so a body with no paging data reads as page 0 of 0. Request
         * another page only while current_page is below page; for example, page 5 with
         * current_page 5 means the last page was returned.
         */
        private int page;
        private int current_page;
        /**
         * Held by reference, so appending later pages to the list returned here also changes this
         * body's list.
         */
        private List<ItemEntity> item;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        public void setItem(List<ItemEntity> item) {
            this.item = item;
        }

        /**
         * One gold bet with the match it was placed on; the centre team is the draw.
         */
        public static class ItemEntity {
            private String tournament;
            private MatchGoldEntity match_gold;
            private TeamEntity leftTeam;
            private TeamEntity rightTeam;
            /**
             * Null-check each team slot before use; nothing here guarantees that any of them is
             * set.
             */
            private TeamEntity centerTeam;

            public String getTournament() {
                return tournament;
            }

            public void setTournament(String tournament) {
                this.tournament = tournament;
            }

            public MatchGoldEntity getMatch_gold() {
                return match_gold;
            }

            public void setMatch_gold(MatchGoldEntity match_gold) {
                this.match_gold = match_gold;
            }

            public TeamEntity getLeftTeam() {
                return leftTeam;
            }

            public void setLeftTeam(TeamEntity leftTeam) {
                this.leftTeam = leftTeam;
            }

            public TeamEntity getRightTeam() {
                return rightTeam;
            }

            public void setRightTeam(TeamEntity rightTeam) {
                this.rightTeam = rightTeam;
            }

            public TeamEntity getCenterTeam() {
                return centerTeam;
            }

            public void setCenterTeam(TeamEntity centerTeam) {
                this.centerTeam = centerTeam;
            }

            /**
             * type "4" is a champion bet, "2" a match with a draw.
             */
            public static class MatchGoldEntity {
                private String match_id;
                private String match_odd_id;
                private String tournament_schedule_id;
                /**
                 * match_status describes the match and gold_status the bet. They are separate text
                 * fields, and either can be null.
                 */
                private String match_status;
                /**
                 * Text, so compare with equals("4") or equals("2"). type_name sits beside it, and
                 * nothing keeps the two in step.
                 */
                private String type;
                private String type_name;
                /**
                 * gold and gold_income are text, so any sum over bets must parse each value first;
                 * for example, adding gold "100" and "250" gives 350. A null or malformed value
                 * makes the parse throw.
                 */
                private String gold;
                private String gold_income;
                private String gold_status;

                public String getMatch_id() {
                    return match_id;
                }

                public void setMatch_id(String match_id) {
                    this.match_id = match_id;
                }

                public String getMatch_odd_id() {
                    return match_odd_id;
                }

                public void setMatch_odd_id(String match_odd_id) {
                    this.match_odd_id = match_odd_id;
                }

                public String getTournament_schedule_id() {
                    return tournament_schedule_id;
                }

                public void setTournament_schedule_id(String tournament_schedule_id) {
                    this.tournament_schedule_id = tournament_schedule_id;
                }

                public String getMatch_status() {
                    return match_status;
                }

                public void setMatch_status(String match_status) {
                    this.match_status = match_status;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getGold() {
                    return gold;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }

                public String getGold_income() {
                    return gold_income;
                }

                public void setGold_income(String gold_income) {
                    this.gold_income = gold_income;
                }

                public String getGold_status() {
                    return gold_status;
                }

                public void setGold_status(String gold_status) {
                    this.gold_status = gold_status;
                }
            }

            public static class TeamEntity {
                private String name;
                /**
                 * Text, like the bet's match_odd_id; neither is parsed here.
                 */
                private String odd_id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getOdd_id() {
                    return odd_id;
                }

                public void setOdd_id(String odd_id) {
                    this.odd_id = odd_id;
                }
            }
        }
    }
}
