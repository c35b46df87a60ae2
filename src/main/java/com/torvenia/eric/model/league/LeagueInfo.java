/*
 * Read-only reply for one league's header, with name and en_name kept side by side and date_time
 * left as text.
 */
package com.torvenia.eric.model.league;

import com.torvenia.eric.model.VPModel;

/**
 * The header of a league: its names, dates and logo.
 */
public class LeagueInfo extends VPModel {
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * No setter writes these fields, and date_time is not parsed into a date here, so its
         * format is whatever the reply sends.
         */
        private String name;
        private String en_name;
        private String date_time;
        private String logo;

        public String getName() {
            return name;
        }

        public String getEn_name() {
            return en_name;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getLogo() {
            return logo;
        }
    }
}
