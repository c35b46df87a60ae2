/*
 * Extends VPModel with a body that holds a list of per-hero entries. Each entry is a plain set of
 * fields with a getter and setter each and no logic.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Heroes a player has played, with games, kills, deaths, assists, KDA and win rate (0 to 1) on
 * each.
 */
public class PlayerHeroEntity extends VPModel {

    /**
     * body and the heroes list are null until set, so callers must check both before iterating.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<HeroesBean> heroes;

        /**
         * The getter returns the stored list itself, not a copy, so sorting or filtering it
         * changes what later callers see.
         */
        public List<HeroesBean> getHeroes() {
            return heroes;
        }

        public void setHeroes(List<HeroesBean> heroes) {
            this.heroes = heroes;
        }

        public static class HeroesBean {
            private String name;
            private String logo;
            private int games;
            private int kills;
            private int deaths;
            private int assists;
            /**
             * kda is held beside kills, deaths and assists and is never derived from them here, so
             * each value reads back exactly as it was set.
             */
            private double kda;
            /**
             * win_rate is a float, unlike the double rates in the other entities here, so it
             * carries fewer digits when it enters double arithmetic.
             */
            private float win_rate;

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

            public int getGames() {
                return games;
            }

            public void setGames(int games) {
                this.games = games;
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

            public double getKda() {
                return kda;
            }

            public void setKda(double kda) {
                this.kda = kda;
            }

            public float getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(float win_rate) {
                this.win_rate = win_rate;
            }
        }
    }
}
