/*
 * Mirrors the JSON answer field by field as the Gson converter maps it: the top object holds body,
 * body holds list, and each list entry is one user paired with the post in its own body. Only
 * getters exist, so a parsed page is read and never changed here. A key the answer lacks leaves an
 * object or list null and a number 0 or false.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of users (followers, or users who approved the user's posts), each with the post concerned.
 */
public class Follower extends VPModel {
    private BodyEntityX body;

    public BodyEntityX getBody() {
        return body;
    }

    public static class BodyEntityX {
        /**
         * A missing list key leaves this null, not empty, so check it before iterating.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private int uid;
            private String nickname;
            private String avatar;
            private int level;
            private boolean is_star;
            /**
             * Kept as the text the server sent; nothing here turns it into a date.
             */
            private String create_time;
            private BodyEntity body;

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

            public String getCreate_time() {
                return create_time;
            }

            public BodyEntity getBody() {
                return body;
            }

            public static class BodyEntity {
                private int dynamic_id;
                private String comment;
                private String msg;

                public int getDynamic_id() {
                    return dynamic_id;
                }

                public String getComment() {
                    return comment;
                }

                public String getMsg() {
                    return msg;
                }
            }
        }
    }
}
