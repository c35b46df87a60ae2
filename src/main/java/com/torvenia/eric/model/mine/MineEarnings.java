/*
 * Wraps the user's bet statistics in a body with two parts: a UsermatchEntity of counts and rates,
 * and a list of ItemEntity entries with earnings for the day, week and month. No field has a
 * setter, and each stays at zero, false or null when the reply leaves it out.
 */
package com.torvenia.eric.model.mine;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The user's bet results: matches, wins and win rate for item and gold bets, and the earnings of the
 * day, week and month (item gives gold bets first, then item bets).
 */
public class MineEarnings extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private UsermatchEntity usermatch;
        /**
         * Read by position, so a caller that takes the second entry must first check that the list
         * holds at least two, or get(1) throws IndexOutOfBoundsException.
         */
        private List<ItemEntity> item;

        public UsermatchEntity getUsermatch() {
            return usermatch;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        public static class UsermatchEntity {
            private int item_matchs;
            private int item_win;
            /**
             * Stored as received. Nothing here derives it from item_win and item_matchs, so a zero
             * match count gives no division here.
             */
            private float item_win_rate;
            private int gold_matchs;
            private int gold_win;
            private float gold_win_rate;

            public int getItem_matchs() {
                return item_matchs;
            }

            public int getItem_win() {
                return item_win;
            }

            public float getItem_win_rate() {
                return item_win_rate;
            }

            public int getGold_matchs() {
                return gold_matchs;
            }

            public int getGold_win() {
                return gold_win;
            }

            public float getGold_win_rate() {
                return gold_win_rate;
            }
        }

        public static class ItemEntity {
            /**
             * Doubles, while the rates are floats; each period is its own amount, and none is
             * summed from another here.
             */
            private double day;
            private double week;
            private double month;

            public double getDay() {
                return day;
            }

            public double getWeek() {
                return week;
            }

            public double getMonth() {
                return month;
            }
        }
    }
}
