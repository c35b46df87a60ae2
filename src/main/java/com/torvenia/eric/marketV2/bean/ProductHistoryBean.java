/*
 * A read-only record of one deal, with int and long numbers and the time kept as text.
 */
package com.torvenia.eric.marketV2.bean;

/**
 * One deal of the trade record of an item, with the user on the other side.
 */
public class ProductHistoryBean {
    /**
     * A free string; this class defines no fixed set of values for it.
     */
    private String type;
    private int num;
    private long price;
    private String time;
    /**
     * A nested object that is null when absent, so check it before reading the nickname or avatar.
     */
    private TradeUserBean trade_user;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public long getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public TradeUserBean getTrade_user() {
        return trade_user;
    }

    public static class TradeUserBean {
        private String id;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
