/*
 * Holds a ranking of users by stake on one bet option. Each list entry carries the staked cost as
 * text, the user's avatar, name and level, and the image URLs of the staked items. The list order
 * is the ranking, and nothing here sorts it. Code that re-sorts must parse cost first, because
 * comparing the strings puts "900" after "1000".
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Users ranked by the value they staked on one bet option, with the items staked.
 */
public class BetDetailRichRank extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Returned by reference, so sorting it in place reorders the rank for every holder. Null
         * until set.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            private String cost;
            private UserEntity user;
            private List<ItemEntity> item;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public UserEntity getUser() {
                return user;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public List<ItemEntity> getItem() {
                return item;
            }

            public void setItem(List<ItemEntity> item) {
                this.item = item;
            }

            public static class UserEntity {
                private String avatar;
                private String name;
                /**
                 * An int that reads 0 when absent, which can't be told apart from a real level 0.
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

            public static class ItemEntity {
                /**
                 * A class of its own, distinct from the same-shaped item classes in the other bet
                 * models, so items can't be passed between them without copying.
                 */
                private String image_url;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }
    }
}
