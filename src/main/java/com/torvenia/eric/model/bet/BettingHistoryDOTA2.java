/*
 * Models a paged record of bets as nested mutable classes: the outer object holds a success flag
 * and a BodyEntity, which holds paging numbers and a list of ItemEntity. Each ItemEntity pairs a
 * MatchInfoEntity, describing the match, its odds and up to four team records, with a GuessEntity
 * whose history entries list the cost, income, status and items of each wager. Data goes in only
 * through setters and comes out through getters, with no validation or copying. Unset references
 * are null and unset primitives are 0 or false.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

public class BettingHistoryDOTA2 extends VPModel {

    /**
     * Primitive, so it reads false both when set to false and when never set.
     */
    private boolean success;
    /**
     * Null until setBody is called; getBody then returns the same instance that was stored.
     */
    private BodyEntity body;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    /**
     * Holds the paging numbers and the list of entries; as a static nested class it can be created
     * with new on the nested name, without an instance of the outer class.
     */
    public static class BodyEntity {

        /**
         * page and current_page default to 0, and nothing here keeps any relation between them or
         * rejects negative values.
         */
        private int page;
        private String status;
        private int current_page;
        /**
         * Entries for this page; null until set, and getItem hands back this same list, so edits
         * made through it are seen by every holder.
         */
        private List<ItemEntity> item;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored int as is, which is 0 both when set to 0 and when never set.
         */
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
         * One entry: match details in match_info and the wager history in guess, plus two flags
         * that are only stored and returned here.
         */
        public static class ItemEntity {
            private MatchInfoEntity match_info;
            private GuessEntity guess;
            /**
             * The accessors are isOpen and setOpen, so the JavaBeans property name is open, not
             * isOpen; tools that bind by bean property see open and open2.
             */
            private boolean isOpen;
            private boolean isOpen2;

            /**
             * Null until setMatch_info runs, so a chain such as getMatch_info().getTeam() throws
             * NullPointerException if any link is unset.
             */
            public MatchInfoEntity getMatch_info() {
                return match_info;
            }

            public void setMatch_info(MatchInfoEntity match_info) {
                this.match_info = match_info;
            }

            /**
             * Same null rule as match_info: getGuess().getMatchitemhistory() needs both levels
             * set.
             */
            public GuessEntity getGuess() {
                return guess;
            }

            public void setGuess(GuessEntity guess) {
                this.guess = guess;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public boolean isOpen2() {
                return isOpen2;
            }

            public void setOpen2(boolean open2) {
                isOpen2 = open2;
            }

            /**
             * Match details. Its fields are declared in several places between the accessors; Java
             * lets methods use fields declared later in the class, so this order has no effect.
             */
            public static class MatchInfoEntity {
                private String tournament_schedule_id;
                /**
                 * A team record kept apart from leftTeam, centerTeam and rightTeam; the four slots
                 * are set independently and nothing keeps them consistent.
                 */
                private TeamEntity team;
                private String bet_team;

                public String getTournament_schedule_id() {
                    return tournament_schedule_id;
                }

                public void setTournament_schedule_id(String tournament_schedule_id) {
                    this.tournament_schedule_id = tournament_schedule_id;
                }

                public String getBet_team() {
                    return bet_team;
                }

                public void setBet_team(String bet_team) {
                    this.bet_team = bet_team;
                }

                /**
                 * score and victory are kept as plain strings; no parsing or checking happens on
                 * the way in or out.
                 */
                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                private String score;

                public String getVictory() {
                    return victory;
                }

                public void setVictory(String victory) {
                    this.victory = victory;
                }

                private String victory;
                public TeamEntity getTeam() {
                    return team;
                }

                public void setTeam(TeamEntity team) {
                    this.team = team;
                }

                /**
                 * The id here is a String while the team records use int ids, so comparing across
                 * them needs a conversion such as Integer.parseInt, which throws
                 * NumberFormatException on non-numeric text.
                 */
                private String id;
                private String match_status;
                /**
                 * Typed as Object, so any value can be stored here; see getWin_team for reading it
                 * back.
                 */
                private Object win_team;
                private String status;
                private String match_odd_id;
                private String tournament;
                private String category;
                private String type;
                /**
                 * The odd here is text, while each team record keeps gold_odd and item_odd as int.
                 */
                private String odd;
                /**
                 * Primitive flag, false unless setChanged(true) is called.
                 */
                private boolean changed;
                private String match_id;
                private String handicap;
                private String handicap_team;
                /**
                 * Three separate classes with the same fields, sharing no supertype with each
                 * other or with TeamEntity, so code written for one cannot take another without
                 * copying fields across.
                 */
                private LeftTeamEntity leftTeam;
                private RightTeamEntity rightTeam;
                private CenterTeamEntity centerTeam;
                private String match_time;
                private String place;
                /**
                 * A double, so sums of costs carry binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, which matters when totals are compared for equality.
                 */
                private double cost;
                private String type_name;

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

                public String getMatch_id() {
                    return match_id;
                }

                public void setMatch_id(String match_id) {
                    this.match_id = match_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getMatch_status() {
                    return match_status;
                }

                public void setMatch_status(String match_status) {
                    this.match_status = match_status;
                }

                public boolean isChanged() {
                    return changed;
                }

                public void setChanged(boolean changed) {
                    this.changed = changed;
                }

                public String getMatch_time() {
                    return match_time;
                }

                public void setMatch_time(String match_time) {
                    this.match_time = match_time;
                }

                public String getOdd() {
                    return odd;
                }

                public void setOdd(String odd) {
                    this.odd = odd;
                }

                public String getPlace() {
                    return place;
                }

                public void setPlace(String place) {
                    this.place = place;
                }

                /**
                 * Returns the primitive double, which is 0.0 when never set.
                 */
                public double getCost() {
                    return cost;
                }

                public void setCost(double cost) {
                    this.cost = cost;
                }

                public String getTournament() {
                    return tournament;
                }

                public void setTournament(String tournament) {
                    this.tournament = tournament;
                }

                /**
                 * Returns the stored left-side object itself, so changes made through it alter
                 * this match record.
                 */
                public LeftTeamEntity getLeftTeam() {
                    return leftTeam;
                }

                public void setLeftTeam(LeftTeamEntity leftTeam) {
                    this.leftTeam = leftTeam;
                }

                public CenterTeamEntity getCenterTeam() {
                    return centerTeam;
                }

                public void setCenterTeam(CenterTeamEntity centerTeam) {
                    this.centerTeam = centerTeam;
                }

                /**
                 * Returns the stored Object unchanged; callers must check its runtime type with
                 * instanceof before casting, or a wrong cast throws ClassCastException.
                 */
                public Object getWin_team() {
                    return win_team;
                }

                public void setWin_team(Object win_team) {
                    this.win_team = win_team;
                }

                public RightTeamEntity getRightTeam() {
                    return rightTeam;
                }

                public void setRightTeam(RightTeamEntity rightTeam) {
                    this.rightTeam = rightTeam;
                }

                public String getHandicap() {
                    return handicap;
                }

                public void setHandicap(String handicap) {
                    this.handicap = handicap;
                }

                public String getHandicap_team() {
                    return handicap_team;
                }

                public void setHandicap_team(String handicap_team) {
                    this.handicap_team = handicap_team;
                }

                /**
                 * Team record with name, logo, int id, odds and a support count; the ints read 0
                 * when unset.
                 */
                public static class TeamEntity {
                    private String name;
                    private String logo;
                    private int id;
                    private String odd_id;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    /**
                     * short_en_name is Object here and in CenterTeamEntity but String in
                     * LeftTeamEntity and RightTeamEntity, so a value read here needs a type check
                     * before it is used as text.
                     */
                    public Object getShort_en_name() {
                        return short_en_name;
                    }

                    public void setShort_en_name(Object short_en_name) {
                        this.short_en_name = short_en_name;
                    }

                    private Object short_en_name;
                    /**
                     * The odds are ints and cannot hold a fraction; passing 1.75 to a setter needs
                     * an explicit cast, which truncates it to 1.
                     */
                    private int gold_odd;
                    private int item_odd;

                    public int getGold_odd() {
                        return gold_odd;
                    }

                    public void setGold_odd(int gold_odd) {
                        this.gold_odd = gold_odd;
                    }

                    public int getItem_odd() {
                        return item_odd;
                    }

                    public void setItem_odd(int item_odd) {
                        this.item_odd = item_odd;
                    }

                    public int getSupport() {
                        return support;
                    }

                    public void setSupport(int support) {
                        this.support = support;
                    }

                    public String getOdd_id() {
                        return odd_id;
                    }

                    public void setOdd_id(String odd_id) {
                        this.odd_id = odd_id;
                    }

                    /**
                     * support is declared after its accessors; the placement does not change
                     * behavior.
                     */
                    private int support;
                }

                /**
                 * Left side of the match, with the same fields as TeamEntity except that
                 * short_en_name is a String.
                 */
                public static class LeftTeamEntity {
                    private String name;
                    private String logo;
                    private int gold_odd;
                    private int item_odd;
                    private String odd_id;
                    private int id;
                    private int support;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getShort_en_name() {
                        return short_en_name;
                    }

                    public void setShort_en_name(String short_en_name) {
                        this.short_en_name = short_en_name;
                    }

                    private String short_en_name;

                    public int getGold_odd() {
                        return gold_odd;
                    }

                    public void setGold_odd(int gold_odd) {
                        this.gold_odd = gold_odd;
                    }

                    public int getItem_odd() {
                        return item_odd;
                    }

                    public void setItem_odd(int item_odd) {
                        this.item_odd = item_odd;
                    }

                    public int getSupport() {
                        return support;
                    }

                    public void setSupport(int support) {
                        this.support = support;
                    }

                    public String getOdd_id() {
                        return odd_id;
                    }

                    public void setOdd_id(String odd_id) {
                        this.odd_id = odd_id;
                    }
                }

                /**
                 * Center slot, shaped like TeamEntity, including an Object short_en_name.
                 */
                public static class CenterTeamEntity {
                    private String name;
                    private String logo;
                    private int gold_odd;
                    private int item_odd;
                    private String odd_id;
                    private int id;
                    private int support;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public Object getShort_en_name() {
                        return short_en_name;
                    }

                    public void setShort_en_name(Object short_en_name) {
                        this.short_en_name = short_en_name;
                    }

                    private Object short_en_name;

                    public int getGold_odd() {
                        return gold_odd;
                    }

                    public void setGold_odd(int gold_odd) {
                        this.gold_odd = gold_odd;
                    }

                    public int getItem_odd() {
                        return item_odd;
                    }

                    public void setItem_odd(int item_odd) {
                        this.item_odd = item_odd;
                    }

                    public int getSupport() {
                        return support;
                    }

                    public void setSupport(int support) {
                        this.support = support;
                    }

                    public String getOdd_id() {
                        return odd_id;
                    }

                    public void setOdd_id(String odd_id) {
                        this.odd_id = odd_id;
                    }
                }

                /**
                 * Right side, mirroring LeftTeamEntity with a String short_en_name.
                 */
                public static class RightTeamEntity {
                    private String logo;
                    private String name;
                    private String short_en_name;
                    private int gold_odd;
                    private int item_odd;
                    private String odd_id;
                    private int id;
                    private int support;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getShort_en_name() {
                        return short_en_name;
                    }

                    public void setShort_en_name(String short_en_name) {
                        this.short_en_name = short_en_name;
                    }

                    public int getGold_odd() {
                        return gold_odd;
                    }

                    public void setGold_odd(int gold_odd) {
                        this.gold_odd = gold_odd;
                    }

                    public int getItem_odd() {
                        return item_odd;
                    }

                    public void setItem_odd(int item_odd) {
                        this.item_odd = item_odd;
                    }

                    public int getSupport() {
                        return support;
                    }

                    public void setSupport(int support) {
                        this.support = support;
                    }

                    public String getOdd_id() {
                        return odd_id;
                    }

                    public void setOdd_id(String odd_id) {
                        this.odd_id = odd_id;
                    }

                }
            }

            /**
             * Wager side of an entry: an app id string and a list of history records, each null
             * until set.
             */
            public static class GuessEntity {
                private String appid;
                private List<MatchitemhistoryEntity> matchitemhistory;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public List<MatchitemhistoryEntity> getMatchitemhistory() {
                    return matchitemhistory;
                }

                public void setMatchitemhistory(List<MatchitemhistoryEntity> matchitemhistory) {
                    this.matchitemhistory = matchitemhistory;
                }

                /**
                 * One wager record; match_item_status is free text, so no set of values is
                 * enforced.
                 */
                public static class MatchitemhistoryEntity {
                    private String create_time;
                    private String match_item_id;
                    /**
                     * cost and income are doubles defaulting to 0.0, so an unset amount reads the
                     * same as a real zero.
                     */
                    private double match_item_cost;
                    private double match_item_income;
                    private String match_item_status;
                    /**
                     * Items tied to this record, wrapped one level deeper in ItemHistoryEntity;
                     * getItem returns the stored list itself.
                     */
                    private List<ItemHistoryEntity> item;

                    public String getCreate_time() {
                        return create_time;
                    }

                    public void setCreate_time(String create_time) {
                        this.create_time = create_time;
                    }

                    public String getMatch_item_id() {
                        return match_item_id;
                    }

                    public void setMatch_item_id(String match_item_id) {
                        this.match_item_id = match_item_id;
                    }

                    public double getMatch_item_cost() {
                        return match_item_cost;
                    }

                    public void setMatch_item_cost(double match_item_cost) {
                        this.match_item_cost = match_item_cost;
                    }

                    public double getMatch_item_income() {
                        return match_item_income;
                    }

                    public void setMatch_item_income(double match_item_income) {
                        this.match_item_income = match_item_income;
                    }

                    public String getMatch_item_status() {
                        return match_item_status;
                    }

                    public void setMatch_item_status(String match_item_status) {
                        this.match_item_status = match_item_status;
                    }

                    public List<ItemHistoryEntity> getItem() {
                        return item;
                    }

                    public void setItem(List<ItemHistoryEntity> item) {
                        this.item = item;
                    }

                    /**
                     * Thin wrapper holding one MatchItemEntity; getMatch_item is null until set,
                     * so callers reach the image or rarity only after a null check.
                     */
                    public static class ItemHistoryEntity {
                        private MatchItemEntity match_item;

                        public MatchItemEntity getMatch_item() {
                            return match_item;
                        }

                        public void setMatch_item(MatchItemEntity match_item) {
                            this.match_item = match_item;
                        }

                        /**
                         * Item details, all kept as strings, including rarity and quality, so any
                         * ordering by rarity needs the caller to parse or map the text.
                         */
                        public static class MatchItemEntity {
                            /**
                             * full_image_url and image_url are stored independently; setting one
                             * leaves the other untouched.
                             */
                            private String full_image_url;

                            public String getFull_image_url() {
                                return full_image_url;
                            }

                            public void setFull_image_url(String full_image_url) {
                                this.full_image_url = full_image_url;
                            }

                            public String getHistory_id() {
                                return history_id;
                            }

                            public void setHistory_id(String history_id) {
                                this.history_id = history_id;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }

                            public String getItem_id() {
                                return item_id;
                            }

                            public void setItem_id(String item_id) {
                                this.item_id = item_id;
                            }

                            public String getRarity() {
                                return rarity;
                            }

                            public void setRarity(String rarity) {
                                this.rarity = rarity;
                            }

                            public String getRarity_name() {
                                return rarity_name;
                            }

                            public void setRarity_name(String rarity_name) {
                                this.rarity_name = rarity_name;
                            }

                            public String getImage_url() {
                                return image_url;
                            }

                            public void setImage_url(String image_url) {
                                this.image_url = image_url;
                            }

                            public String getQuality() {
                                return quality;
                            }

                            public void setQuality(String quality) {
                                this.quality = quality;
                            }

                            /**
                             * These fields follow their accessors; Java field order here has no
                             * effect on behavior.
                             */
                            private String history_id;
                            private String type;
                            private String item_id;
                            private String rarity;
                            private String rarity_name;
                            private String image_url;
                            private String quality;
                        }
                    }
                }
            }
        }
    }
}
