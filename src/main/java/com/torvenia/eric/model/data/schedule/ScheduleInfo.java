/*
 * Holds a match header: body leads to a BodyEntity with the league name and one entity per side,
 * and each side has a numeric id, name, logo, kill count and result flag. Compared with Overview's
 * body, the sides carry ids but no draft or player lists, and the league is a plain string rather
 * than a profile object. The nested class names repeat those in Overview, so code that uses both
 * classes in one file must qualify them, as in ScheduleInfo.BodyEntity.
 */
package com.torvenia.eric.model.data.schedule;

import com.torvenia.eric.model.VPModel;

/**
 * Header of one match: its league and, for each side, the team id, name, logo, kills and result.
 */
public class ScheduleInfo extends VPModel {

    /**
     * Null until set; readers must check it before walking down to league_name or a team.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private String league_name;
        private RadiantTeamEntity radiant_team;
        private DireTeamEntity dire_team;

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public RadiantTeamEntity getRadiant_team() {
            return radiant_team;
        }

        public void setRadiant_team(RadiantTeamEntity radiant_team) {
            this.radiant_team = radiant_team;
        }

        public DireTeamEntity getDire_team() {
            return dire_team;
        }

        public void setDire_team(DireTeamEntity dire_team) {
            this.dire_team = dire_team;
        }

        public static class RadiantTeamEntity {
            /**
             * id is a long, so values beyond the int range fit; an id that was never set reads as
             * 0.
             */
            private long id;
            private String name;
            private String logo;
            /**
             * kills and win fall back to 0 and false when never set.
             */
            private int kills;
            private boolean win;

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

            public int getKills() {
                return kills;
            }

            public void setKills(int kills) {
                this.kills = kills;
            }

            public boolean isWin() {
                return win;
            }

            public void setWin(boolean win) {
                this.win = win;
            }
        }

        /**
         * Matches RadiantTeamEntity field for field; a change to one should be made to both.
         */
        public static class DireTeamEntity {
            private long id;
            private String name;
            private String logo;
            private int kills;
            private boolean win;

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

            public int getKills() {
                return kills;
            }

            public void setKills(int kills) {
                this.kills = kills;
            }

            public boolean isWin() {
                return win;
            }

            public void setWin(boolean win) {
                this.win = win;
            }
        }
    }
}
