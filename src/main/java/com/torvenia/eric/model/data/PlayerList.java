/*
 * Extends VPModel with a body that holds a list of ranking entries. Each entry is a plain record
 * of identity, standing and logo fields with a getter and setter each.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Player ranking: one entry per player with rank, score, position and team logo.
 */
public class PlayerList extends VPModel {

    /**
     * body and its list start null, so callers must check both before reading entries.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<ListBean> list;

        /**
         * getList returns the stored list reference without copying, and nothing here sorts it, so
         * entries come back in the order they were set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * id is a long, so values beyond the int range fit without loss.
             */
            private long id;
            private String name;
            private String logo;
            /**
             * rank is a double while score is an int; neither is derived from the other here, and
             * a missing rank reads as 0.0.
             */
            private double rank;
            private String position;
            private int score;
            private String team_logo;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public double getRank() {
                return rank;
            }

            public void setRank(double rank) {
                this.rank = rank;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTeam_logo() {
                return team_logo;
            }

            public void setTeam_logo(String team_logo) {
                this.team_logo = team_logo;
            }
        }
    }
}
