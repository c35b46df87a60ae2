/*
 * Mirrors the JSON of the user's comment page: body holds list, and each entry pairs the comment
 * with the text it sits under. The writer and the answered user share one UserEntity shape. Only
 * getters exist; a key the server omits leaves objects and strings null and numbers 0 or false.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the comments a user wrote, each with the dynamic or the comment it answers.
 */
public class MineComments extends VPModel {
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
            private int id;
            /**
             * Both id and rowid come straight from keys of those names; this class neither relates
             * nor checks the two.
             */
            private int rowid;
            private String comment;
            private String dynamic_content;
            private String reply_commmet;
            private String create_time;
            private UserEntity user;
            /**
             * Same type as user; when the answer has no reply_user key this is null, so check it
             * before reading from it.
             */
            private UserEntity reply_user;

            public int getId() {
                return id;
            }

            public int getRowid() {
                return rowid;
            }

            public String getComment() {
                return comment;
            }

            public String getDynamic_content() {
                return dynamic_content;
            }

            public String getReply_commmet() {
                return reply_commmet;
            }

            public String getCreate_time() {
                return create_time;
            }

            public UserEntity getUser() {
                return user;
            }

            public UserEntity getReply_user() {
                return reply_user;
            }

            public static class UserEntity {
                private int uid;
                private String nickname;
                private String avatar;
                private int level;
                /**
                 * The getter is called is_star(), not isIs_star(); Gson fills the field directly
                 * and calls no getter, so that name does not affect parsing.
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
