/*
 * A nested body where score and gold each wrap one int value in a small class of their own, while
 * exchange codes and items are lists of entries with a name and a count. Like the other models, it
 * has getters and setters only and no logic.
 */
package com.torvenia.eric.model.achievement;

import java.util.List;

/**
 * Rewards of a mission or achievement: score and gold amounts, exchange codes and items. Each
 * part may be missing.
 */
public class AwardsBean {
    /**
     * Wrapped in an object, so a missing score is null rather than 0; check it before calling
     * getValue.
     */
    private ScoreBean score;
    private GoldBean gold;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<ExchangeBean> exchange;
    private List<ItemBean> item;

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public GoldBean getGold() {
        return gold;
    }

    public void setGold(GoldBean gold) {
        this.gold = gold;
    }

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public void setExchange(List<ExchangeBean> exchange) {
        this.exchange = exchange;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * ScoreBean and GoldBean have the same shape but are distinct types, so neither can stand in
     * for the other.
     */
    public static class ScoreBean {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class GoldBean {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class ExchangeBean {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Unlike ExchangeBean, an item also has an icon to show.
     */
    public static class ItemBean {
        private String icon;
        private String name;
        private int num;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
