/*
 * Extends VPModel with a body holding a list of match entries for one player. Each entry is a
 * plain set of fields with a getter and setter each and no logic.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Matches a player took part in. win is "true" or "false".
 */
public class PlayerMatchEntity extends VPModel {

    /**
     * body and matches are null until set; the matches getter hands back the stored list itself,
     * so changes to it reach every holder of the body.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<MatchesBean> matches;

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }

        public static class MatchesBean {
            /**
             * id is a long, so large match ids fit without narrowing.
             */
            private long id;
            private String league_name;
            private String hero_logo;
            private String vs_team;
            /**
             * win is a String here, while the match entry in PlayerProfileEntity holds a boolean.
             * Checks must therefore compare text: a plain "true".equals(win) is false for null,
             * for other casing and for any other text.
             */
            private String win;
            /**
             * kda sits beside kills, deaths and assists and is never recomputed from them here.
             */
            private double kda;
            private int kills;
            private int deaths;
            private int assists;
            /**
             * date_time is an unparsed string, so sorting it as text orders by characters, not by
             * time.
             */
            private String date_time;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getLeague_name() {
                return league_name;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public String getHero_logo() {
                return hero_logo;
            }

            public void setHero_logo(String hero_logo) {
                this.hero_logo = hero_logo;
            }

            public String getVs_team() {
                return vs_team;
            }

            public void setVs_team(String vs_team) {
                this.vs_team = vs_team;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }

            public double getKda() {
                return kda;
            }

            public void setKda(double kda) {
                this.kda = kda;
            }

            public int getKills() {
                return kills;
            }

            public void setKills(int kills) {
                this.kills = kills;
            }

            public int getDeaths() {
                return deaths;
            }

            public void setDeaths(int deaths) {
                this.deaths = deaths;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public String getDate_time() {
                return date_time;
            }

            public void setDate_time(String date_time) {
                this.date_time = date_time;
            }
        }
    }
}
