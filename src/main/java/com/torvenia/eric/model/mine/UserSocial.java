/*
 * Holds one user's social profile as a single body of counts and flags. Only is_follow has a
 * setter, so a follow or unfollow can be shown locally while the counts keep the values from the
 * reply.
 */
package com.torvenia.eric.model.mine;

import com.torvenia.eric.model.VPModel;

/**
 * The social profile of a user: level, points, counts of follows, fans, approvals and comments, and
 * whether the reader follows the user.
 */
public class UserSocial extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private int uid;
        private String nickname;
        private String avatar;
        private int level;
        private int integral;
        private int follow;
        /**
         * Not changed by setIs_follow. A screen that toggles following must adjust the fan count
         * it shows, or reload the profile.
         */
        private int fans;
        private int approves;
        private int comment;
        /**
         * Defaults to false when the reply omits it, which reads as not following.
         */
        private boolean is_follow;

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

        public int getIntegral() {
            return integral;
        }

        public int getFollow() {
            return follow;
        }

        public int getFans() {
            return fans;
        }

        public int getApproves() {
            return approves;
        }

        public int getComment() {
            return comment;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
