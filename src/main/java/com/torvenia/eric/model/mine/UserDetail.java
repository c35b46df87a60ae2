/*
 * Holds a user profile response: a nested body of account, contact, level, platform-link, message
 * and token fields, all kept as String. Unlike the market and message response classes here, it
 * has no success flag of its own. Values go in only through the setters and come back unchanged
 * through the getters, with no parsing or checks.
 */
package com.torvenia.eric.model.mine;

import com.torvenia.eric.model.VPModel;

public class UserDetail extends VPModel{

    /**
     * Null until setBody is called, so getBody can return null.
     */
    private BodyEntity body;

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * Every field is a String and defaults to null, including ones that look numeric or
         * boolean; nothing here converts them.
         */
        private String uid;
        private String name;
        private String nickname;
        private String about;
        /**
         * Money and gold are text, so any arithmetic on them needs parsing first, and
         * Integer.parseInt or Double.parseDouble throws on null or non-numeric text.
         */
        private String money;
        private String gold;
        private String avatar;
        private String email;
        /**
         * The active flags are text rather than boolean, so a check must compare strings; putting
         * the constant first, as in constant.equals(email_active), yields false instead of
         * throwing when the field is null.
         */
        private String email_active;
        private String mobile;
        private String mobile_active;
        /**
         * Level, exp and next_level_exp are separate strings, so a progress ratio needs both
         * values parsed; for example "30" and "120" read as doubles give 30 / 120 = 0.25.
         */
        private String level;
        private String exp;
        private String next_level_exp;
        private String tag;
        private String items;
        private String steam_id;
        private String china_steam_id;
        /**
         * Also text rather than boolean, so the same null-tolerant string comparison applies.
         */
        private String is_can_checkin;
        private String full_name;
        /**
         * Holds the raw value with no masking, and getId_card returns it exactly as stored.
         */
        private String id_card;
        private String message_max_id;
        /**
         * The two token strings have independent setters, so setting one leaves the other
         * untouched.
         */
        private String steam_trade_token;
        private String look_steam_trade_token;
        private String message_status;
        private String inventory_history_id;
        /**
         * Stored and returned as-is; no decoding or expiry check happens here.
         */
        private String jwt;

        public String getJwt() {
            return jwt;
        }

        public void setJwt(String jwt) {
            this.jwt = jwt;
        }

        public String getInventory_history_id() {
            return inventory_history_id;
        }

        public void setInventory_history_id(String inventory_history_id) {
            this.inventory_history_id = inventory_history_id;
        }

        public String getMessage_status() {
            return message_status;
        }

        public void setMessage_status(String message_status) {
            this.message_status = message_status;
        }

        public String getSteam_trade_token() {
            return steam_trade_token;
        }

        public void setSteam_trade_token(String steam_trade_token) {
            this.steam_trade_token = steam_trade_token;
        }

        public String getLook_steam_trade_token() {
            return look_steam_trade_token;
        }

        public void setLook_steam_trade_token(String look_steam_trade_token) {
            this.look_steam_trade_token = look_steam_trade_token;
        }

        public String getMessage_max_id() {
            return message_max_id;
        }

        public void setMessage_max_id(String message_max_id) {
            this.message_max_id = message_max_id;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        /**
         * Each setter assigns the reference directly, so the body keeps whatever String the caller
         * passed, including null.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmail_active(String email_active) {
            this.email_active = email_active;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMobile_active(String mobile_active) {
            this.mobile_active = mobile_active;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public void setNext_level_exp(String next_level_exp) {
            this.next_level_exp = next_level_exp;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public void setSteam_id(String steam_id) {
            this.steam_id = steam_id;
        }

        public void setChina_steam_id(String china_steam_id) {
            this.china_steam_id = china_steam_id;
        }

        public void setIs_can_checkin(String is_can_checkin) {
            this.is_can_checkin = is_can_checkin;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAbout() {
            return about;
        }

        public String getMoney() {
            return money;
        }

        public String getGold() {
            return gold;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getEmail_active() {
            return email_active;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_active() {
            return mobile_active;
        }

        public String getLevel() {
            return level;
        }

        public String getExp() {
            return exp;
        }

        public String getNext_level_exp() {
            return next_level_exp;
        }

        public String getTag() {
            return tag;
        }

        public String getItems() {
            return items;
        }

        public String getSteam_id() {
            return steam_id;
        }

        public String getChina_steam_id() {
            return china_steam_id;
        }

        public String getIs_can_checkin() {
            return is_can_checkin;
        }
    }
}
