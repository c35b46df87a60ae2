/*
 * Holds one page of the feed: body wraps a BodyBean whose list has one ListBean per post. A
 * ListBean carries the post and author ids, author details, text, an origin string, picture
 * addresses, a few preview comments as nested CommentBean objects, like state and counts, and the
 * follow flag. The nested CommentBean is only a nickname-and-text pair. It is a different type
 * from the CommentBean that the comment-page entities import, so the two can't be passed in place
 * of each other.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * One page of the feed.
 */
public class DynamicEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Null until set; each element is one post, kept in the order it was given.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post: its author, text, pictures, like count (approve), reply count and the first
         * comments. is_approve tells whether the user liked it, is_follo whether the user follows
         * the author.
         */
        public static class ListBean {
            /**
             * id identifies the post and uid its author; both are ints and read 0 when absent.
             */
            private int id;
            private int uid;
            private String avatar;
            private String nickname;
            private String create_time;
            private String content;
            private String origin;
            private List<String> dynamic_img;
            /**
             * The size of dynamic_comment and the replies count are stored separately, and nothing
             * here keeps them equal, so the list size must not be used as the reply count.
             */
            private List<CommentBean> dynamic_comment;
            /**
             * is_approve and approve are stored apart, and no method updates one from the other.
             * Changing a like locally means flipping is_approve and moving approve by one, e.g. 7
             * to 8 on a like and back to 7 on an unlike.
             */
            private boolean is_approve;
            private int approve;
            /**
             * replies defaults to 0 when absent.
             */
            private int replies;
            private boolean is_follo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public List<String> getDynamic_img() {
                return dynamic_img;
            }

            public void setDynamic_img(List<String> dynamic_img) {
                this.dynamic_img = dynamic_img;
            }

            public List<CommentBean> getDynamic_comment() {
                return dynamic_comment;
            }

            public void setDynamic_comment(List<CommentBean> dynamic_comment) {
                this.dynamic_comment = dynamic_comment;
            }

            public boolean getIs_approve() {
                return is_approve;
            }

            public void setIs_approve(boolean is_approve) {
                this.is_approve = is_approve;
            }

            public int getApprove() {
                return approve;
            }

            public void setApprove(int approve) {
                this.approve = approve;
            }

            public int getReplies() {
                return replies;
            }

            public void setReplies(int replies) {
                this.replies = replies;
            }

            public boolean getIs_follo() {
                return is_follo;
            }

            public void setIs_follo(boolean is_follo) {
                this.is_follo = is_follo;
            }

            /**
             * Holds only the commenter's nickname and text, with no id or time, so these fields
             * alone can't match a preview comment back to a full comment.
             */
            public static class CommentBean {
                private String nickname;
                private String comment;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }
            }
        }
    }
}
