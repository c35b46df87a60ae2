/*
 * Read-only reply holding store totals in a body: gold, cost and income as longs, and four counts
 * as ints.
 */
package com.torvenia.eric.model.market.mine;

import com.torvenia.eric.model.VPModel;

/**
 * The header of the user's store: gold, spent and earned, and how many items are on sale, sold,
 * bought and asked for.
 */
public class MineTrading extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * A long here, while PBuy carries gold as a string, so the two cannot be compared without
         * parsing.
         */
        private long gold;
        /**
         * cost and income are separate totals; the class does not compute a net from them.
         */
        private long cost;
        private long income;
        /**
         * All four counts are ints that read 0 when the reply omits them.
         */
        private int show_num;
        private int sell;
        private int buy_num;
        private int purchase_num;

        public long getGold() {
            return gold;
        }

        public long getCost() {
            return cost;
        }

        public long getIncome() {
            return income;
        }

        public int getShow_num() {
            return show_num;
        }

        public int getSell() {
            return sell;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public int getPurchase_num() {
            return purchase_num;
        }
    }
}
