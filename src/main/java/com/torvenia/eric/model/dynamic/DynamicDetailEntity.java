/*
 * Holds one post's detail: body wraps a BodyBean with the author's uid, avatar and nickname, the
 * creation time as text, the post text, an origin string, a list of picture addresses and two
 * flags about the current user. Unlike a feed entry it has no post id, like count or reply count,
 * so a screen that shows those must take them from another source.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * One post with its author, pictures and whether the user liked it or follows the author.
 */
public class DynamicDetailEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private int uid;
        private String avatar;
        private String nickname;
        private String create_time;
        private String content;
        private String origin;
        /**
         * Null when never set; check for both null and empty before taking an element.
         */
        private List<String> dynamic_img;
        /**
         * The boolean getters are named getIs_approve and getIs_follo rather than isX. Callers
         * must use these names, and renaming a field changes them.
         */
        private boolean is_approve;
        /**
         * is_follo keeps that spelling; it is false when never set.
         */
        private boolean is_follo;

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

        public boolean getIs_approve() {
            return is_approve;
        }

        public void setIs_approve(boolean is_approve) {
            this.is_approve = is_approve;
        }

        public boolean getIs_follo() {
            return is_follo;
        }

        public void setIs_follo(boolean is_follo) {
            this.is_follo = is_follo;
        }
    }
}
