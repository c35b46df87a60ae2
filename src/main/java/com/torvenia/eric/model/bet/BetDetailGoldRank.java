/*
 * The body holds one flat list, and each entry shows a user's avatar, name, level and date next to
 * their gold bet. Nothing here sorts the list, so the rank order is the order given in the answer.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Gold bets placed on one bet option, one entry per user.
 */
public class BetDetailGoldRank extends VPModel {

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
            private String avatar;
            private String username;
            /**
             * An int, so an absent level reads as 0.
             */
            private int level;
            /**
             * The date is text and is not parsed here.
             */
            private String date;
            /**
             * The amount sits in its own wrapper object, so both the wrapper and its gold string
             * can be null.
             */
            private GoldEntity gold;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public GoldEntity getGold() {
                return gold;
            }

            public void setGold(GoldEntity gold) {
                this.gold = gold;
            }

            public static class GoldEntity {
                /**
                 * The amount as text, for example "1500". Summing or sorting needs parsing, and an
                 * empty or non-numeric string makes Long.parseLong throw NumberFormatException.
                 */
                private String gold;

                public String getGold() {
                    return gold;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }
            }
        }
    }
}
