/*
 * Holds a page of featured comments: body wraps a BodyBean with a list of ListBean entries. Each
 * entry joins one comment's author details (uid, avatar, nickname, level), its time both as
 * display text and as a number, the post text, the comment text and a status field. All fields
 * except status are plain stored values; status is the one a list pass writes after the page is
 * loaded.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of featured comments, each with the post it belongs to.
 */
public class DynamicClassicsEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * timestamp is in seconds. status is set by the list to group entries by day (2 starts a
         * new day, 3 continues one).
         */
        public static class ListBean {
            /**
             * uid and dynamic_id are ints and read 0 when absent.
             */
            private int uid;
            private int dynamic_id;
            private String avatar;
            private String nickname;
            private int level;
            /**
             * create_time is kept as text and never parsed here. timestamp is the numeric time in
             * seconds, so multiply it by 1000 before handing it to APIs that take milliseconds,
             * e.g. 1,700,000,000 becomes 1,700,000,000,000.
             */
            private String create_time;
            private long timestamp;
            /**
             * content is the post text and comment is the featured comment's own text.
             */
            private String content;
            private String comment;
            /**
             * Defaults to 0, which is neither 2 nor 3, so an entry that was never marked reads as
             * neither starting nor continuing a day. A grouping pass must therefore set every
             * entry: the first of each day to 2 and the rest to 3.
             */
            private int status;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getDynamic_id() {
                return dynamic_id;
            }

            public void setDynamic_id(int dynamic_id) {
                this.dynamic_id = dynamic_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
