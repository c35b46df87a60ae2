/*
 * Holds the weekly ranking list. Each entry pairs a user (avatar, name, level) with profit,
 * matches guessed and matches won, all kept as text. The list order is the rank order; nothing
 * here sorts entries or derives figures.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The week's best guessers: profit, matches guessed and matches won, as strings.
 */
public class BetWeekRank extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * A win rate must be derived by parsing; for example, win "6" over matchs "8" gives
             * 0.75. A matchs of "0" makes integer division throw ArithmeticException and double
             * division give NaN or infinity, so guard it.
             */
            private String profit;
            private String matchs;
            private String win;
            private UserEntity user;

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getMatchs() {
                return matchs;
            }

            public void setMatchs(String matchs) {
                this.matchs = matchs;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }

            public UserEntity getUser() {
                return user;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public static class UserEntity {
                private String avatar;
                private String name;
                /**
                 * Plain int, 0 when absent. This UserEntity has the same shape as
                 * BetDetailRichRank's but is a separate type.
                 */
                private int level;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }
            }
        }
    }
}
