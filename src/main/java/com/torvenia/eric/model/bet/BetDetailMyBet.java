/*
 * Collects the user's own bets on one bet option as plain holders. There is one item-bet slot for
 * each of two games (dota, csgo), a list of gold bets, the team each kind of bet backs, and the
 * item odd. Both item slots share one type, so the same code reads either; gold bets form a list
 * because each carries its own amount, odd and status. No field is parsed or checked, and none of
 * these classes is Serializable.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The user's own bets on one bet option: the Dota 2 and CS:GO item bets, the gold bets, the team
 * each was placed on and the odds. Amounts and odds are strings.
 */
public class BetDetailMyBet extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Check both the slot and its id for null before reading a bet, since a present slot
         * object alone does not show that a bet was placed.
         */
        private ItemBetEntity dota;
        private ItemBetEntity csgo;
        /**
         * A list, since several gold bets can be held at once, each with its own gold_odd. A null
         * or empty list means no gold bet was returned.
         */
        private List<GoldEntity> gold;
        private TeamEntity team;
        /**
         * Holds only the item odd; the odd of each gold bet sits in GoldEntity.gold_odd instead.
         */
        private OddEntity odd;

        public ItemBetEntity getDota() {
            return dota;
        }

        public void setDota(ItemBetEntity dota) {
            this.dota = dota;
        }

        public ItemBetEntity getCsgo() {
            return csgo;
        }

        public void setCsgo(ItemBetEntity csgo) {
            this.csgo = csgo;
        }

        public List<GoldEntity> getGold() {
            return gold;
        }

        public void setGold(List<GoldEntity> gold) {
            this.gold = gold;
        }

        public TeamEntity getTeam() {
            return team;
        }

        public void setTeam(TeamEntity team) {
            this.team = team;
        }

        public OddEntity getOdd() {
            return odd;
        }

        public void setOdd(OddEntity odd) {
            this.odd = odd;
        }

        /**
         * An item bet; id stays null when no such bet was placed. status reads "win", "lose" or
         * another state.
         */
        public static class ItemBetEntity {
            private String id;
            private String match_odd_id;
            /**
             * cost and status are text. Status checks must use equals("win") or equals("lose"),
             * and anything else, including null, falls into whatever other-state branch the caller
             * chooses.
             */
            private String cost;
            private String status;
            private String date;
            private List<ItemEntity> item;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMatch_odd_id() {
                return match_odd_id;
            }

            public void setMatch_odd_id(String match_odd_id) {
                this.match_odd_id = match_odd_id;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<ItemEntity> getItem() {
                return item;
            }

            public void setItem(List<ItemEntity> item) {
                this.item = item;
            }

            /**
             * One item staked in this bet.
             */
            public static class ItemEntity {
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }

        public static class GoldEntity {
            private String id;
            private String match_odd_id;
            /**
             * Any arithmetic on gold or gold_odd needs parsing first; for example,
             * Double.parseDouble("1.5") gives 1.5. A null or malformed value makes that parse
             * throw.
             */
            private String gold;
            private String gold_odd;
            private String status;
            private String date;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMatch_odd_id() {
                return match_odd_id;
            }

            public void setMatch_odd_id(String match_odd_id) {
                this.match_odd_id = match_odd_id;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getGold_odd() {
                return gold_odd;
            }

            public void setGold_odd(String gold_odd) {
                this.gold_odd = gold_odd;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * The team each kind of bet is on; id "0" means the draw.
         */
        public static class TeamEntity {
            /**
             * gold and item are separate slots, so the gold bet and the item bet can name
             * different sides. Use equals("0") on id to spot the draw, and null-check each slot
             * first.
             */
            private TeamSideEntity gold;
            private TeamSideEntity item;

            public TeamSideEntity getGold() {
                return gold;
            }

            public void setGold(TeamSideEntity gold) {
                this.gold = gold;
            }

            public TeamSideEntity getItem() {
                return item;
            }

            public void setItem(TeamSideEntity item) {
                this.item = item;
            }

            public static class TeamSideEntity {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class OddEntity {
            private String item;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }
        }
    }
}
