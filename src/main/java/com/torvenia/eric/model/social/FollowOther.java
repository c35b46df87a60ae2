/*
 * Holds a page of follow entries as a body with a list of ListEntity. Each entry pairs a creation
 * time and a follow flag with a nested UserEntity holding the user's uid, nickname, avatar, level
 * and star flag. Only the flag can change after the object is built, so a follow or unfollow can
 * be shown without reloading the page.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the users another user follows; mutual_follow is 0 when the reader follows the user.
 */
public class FollowOther extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * Defaults to 0 when the key is missing, so a missing flag and a sent 0 look the same.
             */
            private int mutual_follow;
            private String create_time;
            private UserEntity user;

            public int getMutual_follow() {
                return mutual_follow;
            }

            /**
             * Updates the flag in place after a follow change; every other field keeps the value
             * it had when the object was built.
             */
            public void setMutual_follow(int mutual_follow) {
                this.mutual_follow = mutual_follow;
            }

            public String getCreate_time() {
                return create_time;
            }

            public UserEntity getUser() {
                return user;
            }

            public static class UserEntity {
                private int uid;
                private String nickname;
                private String avatar;
                private int level;
                /**
                 * Defaults to false when the reply omits it.
                 */
                private boolean is_star;

                public int getUid() {
                    return uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getLevel() {
                    return level;
                }

                public boolean is_star() {
                    return is_star;
                }
            }
        }
    }
}
