/*
 * Holds the likers of a post: body wraps a BodyBean with a count and a list of ListBean entries.
 * Each entry is one user's uid, avatar, nickname, level, a time as text and a follow flag.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Users who liked a post; total is their number.
 */
public class DynamicLikeEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * total is stored apart from list, so a page's list can be shorter than total. Nothing
         * here keeps the two equal, and total reads 0 when absent.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int uid;
            private String avatar;
            private String nickname;
            private int level;
            /**
             * create_time stays text and is never parsed here.
             */
            private String create_time;
            /**
             * This flag is spelled is_follow, but the post entities use is_follo, so code that
             * copies it between them must map the names by hand. Its getter is getIs_follow, not
             * isIs_follow.
             */
            private boolean is_follow;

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

            public boolean getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
