/*
 * Mirrors the team member answer: body holds players, one PlayersBean per player. Only getters
 * exist; a key the server leaves out stays null, 0 or 0.0.
 */
package com.torvenia.eric.model.team;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The players of a team with their position and their KDA, GPM and XPM.
 */
public class TeamMemberDetail extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<PlayersBean> players;

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public static class PlayersBean {
            /**
             * A long, so ids beyond the int range still parse.
             */
            private long id;
            private String name;
            private String logo;
            private String position;
            /**
             * kda is a double while gpm and xpm are ints; Gson fails with a syntax error if a
             * fractional number arrives for an int field.
             */
            private double kda;
            private int gpm;
            private int xpm;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPosition() {
                return position;
            }

            public double getKda() {
                return kda;
            }

            public int getGpm() {
                return gpm;
            }

            public int getXpm() {
                return xpm;
            }
        }
    }
}
