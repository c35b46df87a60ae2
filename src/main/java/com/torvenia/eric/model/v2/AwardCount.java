/*
 * Unlike the VPModel answers, the counts sit under data, not body. A missing data key leaves
 * getData() null, and missing counts read as 0.
 */
package com.torvenia.eric.model.v2;


/**
 * How many missions and how many awards wait for the user.
 */
public class AwardCount {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int missions_count;
        private int awards_count;

        public int getMissions_count() {
            return missions_count;
        }

        public int getAwards_count() {
            return awards_count;
        }
    }
}
