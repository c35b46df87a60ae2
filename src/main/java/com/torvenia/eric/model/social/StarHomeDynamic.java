/*
 * Mirrors the JSON of a player's dynamic page: body, then list, then one ListEntity per dynamic.
 * Unlike the other page models, approve and user_approve have setters, so a list entry can be
 * changed in place after parsing. Missing keys leave null, 0 or false.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the dynamics a player posted.
 */
public class StarHomeDynamic extends VPModel {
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
            private String content;
            /**
             * Image addresses as sent; null when the key is missing, empty when the server sends
             * an empty array.
             */
            private List<String> dynamic_img;
            private String origin;
            private String create_time;
            private int approve;
            private boolean user_approve;
            private int replies;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public List<String> getDynamic_img() {
                return dynamic_img;
            }

            public String getOrigin() {
                return origin;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getApprove() {
                return approve;
            }

            /**
             * Takes the value as given; nothing here keeps approve and user_approve in step, so a
             * caller that changes one updates the other itself.
             */
            public void setApprove(int approve) {
                this.approve = approve;
            }

            public boolean isUser_approve() {
                return user_approve;
            }

            public void setUser_approve(boolean user_approve) {
                this.user_approve = user_approve;
            }

            public int getReplies() {
                return replies;
            }
        }
    }
}
