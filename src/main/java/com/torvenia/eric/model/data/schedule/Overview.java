/*
 * Holds one match's detail as a tree of plain objects: body leads to a BodyEntity with the match
 * profile and one entity per side, and each side carries its name, logo, kill count, result flag,
 * draft list and player list. Nothing here computes or checks a value; every field is read and
 * written through its getter and setter pair. Unset fields keep Java defaults: null for objects
 * and lists, 0 for ints and false for booleans.
 */
package com.torvenia.eric.model.data.schedule;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.data.LineupItem;
import com.torvenia.eric.model.data.MatchLineup;
import com.torvenia.eric.model.data.MatchProfile;

import java.util.List;

/**
 * Overview of one match: its summary and, for each side, the name, logo, kills, result, picks and
 * bans, and players.
 */
public class Overview extends VPModel {

    /**
     * Stays null until setBody is called, so getBody().getInfo() throws a NullPointerException on
     * an object that was never filled.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private MatchProfile info;
        /**
         * radiant_team and dire_team are independent, and nothing ties their kills or win flags
         * together; both win flags can be true, or both false, if they are set that way.
         */
        private RadiantTeamEntity radiant_team;
        private DireTeamEntity dire_team;

        public MatchProfile getInfo() {
            return info;
        }

        public void setInfo(MatchProfile info) {
            this.info = info;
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

        /**
         * Has the same fields as DireTeamEntity but is a distinct type, so a RadiantTeamEntity
         * can't be passed where a DireTeamEntity is expected. A change to one side's fields must
         * be made in both classes.
         */
        public static class RadiantTeamEntity {
            private String name;
            private String logo;
            /**
             * kills defaults to 0 and win to false when never set, which looks the same as a real
             * zero-kill loss.
             */
            private int kills;
            private boolean win;
            /**
             * picks_bans holds MatchLineup entries and players holds LineupItem entries. Both
             * lists are stored and returned as the same reference, so changes made through the
             * getter show in this object.
             */
            private List<MatchLineup> picks_bans;
            private List<LineupItem> players;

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

            public List<MatchLineup> getPicks_bans() {
                return picks_bans;
            }

            public void setPicks_bans(List<MatchLineup> picks_bans) {
                this.picks_bans = picks_bans;
            }

            public List<LineupItem> getPlayers() {
                return players;
            }

            public void setPlayers(List<LineupItem> players) {
                this.players = players;
            }
        }

        /**
         * Mirrors RadiantTeamEntity field for field for the other side; keep the two classes in
         * step.
         */
        public static class DireTeamEntity {
            private String name;
            private String logo;
            private int kills;
            private boolean win;
            private List<MatchLineup> picks_bans;
            private List<LineupItem> players;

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

            public List<MatchLineup> getPicks_bans() {
                return picks_bans;
            }

            public void setPicks_bans(List<MatchLineup> picks_bans) {
                this.picks_bans = picks_bans;
            }

            public List<LineupItem> getPlayers() {
                return players;
            }

            public void setPlayers(List<LineupItem> players) {
                this.players = players;
            }
        }
    }
}
