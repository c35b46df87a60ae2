/*
 * Holds the detail of one bet option as a tree of plain holders with getters, setters and no
 * logic. The body groups schedule, tournament, team, odds and support parts. Every value is stored
 * exactly as set, mostly as strings, so flags, types and odds must be compared or parsed by
 * whoever reads them. Nothing here checks that the parts agree, for example that the names in
 * schedule match those in team. Unset object fields stay null and unset ints stay 0.
 */
package com.torvenia.eric.model.bet;

import com.torvenia.eric.model.VPModel;

import java.io.Serializable;

/**
 * Detail of one bet option of a match: its teams, odds per side (item and gold), support shares and
 * state. The body is passed between screens, so it and its parts are Serializable.
 */
public class BetDetailInfo extends VPModel {

    /**
     * Null until setBody is called, so every reader must check it before walking into the nested
     * parts.
     */
    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    /**
     * is_start and allow_cancel read "yes" or "no"; type "2" means the option also has a draw
     * (centre) side.
     */
    public static class BodyEntity implements Serializable {
        /**
         * Because BodyEntity is Serializable, every field type added here must be Serializable
         * too, or writing the object out fails with NotSerializableException. No serialVersionUID
         * is declared, so the runtime derives one from the class shape, and any field change makes
         * earlier serialized forms unreadable.
         */
        private String id;
        private String name;
        /**
         * Held as text, so the draw case must be tested with equals("2") rather than a numeric
         * comparison; a null type simply fails that test.
         */
        private String type;
        private String mode_name;
        private String status_name;
        /**
         * is_start and allow_cancel are raw text, so code must compare them with equals("yes"). A
         * null or unexpected value matches neither "yes" nor "no", and the caller decides which
         * way to treat it.
         */
        private String is_start;
        private String allow_cancel;
        private String description;
        /**
         * Each nested part below is an independent object and may be null even when the body
         * exists, so each must be checked on its own.
         */
        private ScheduleEntity schedule;
        private TournamentEntity tournament;
        private TeamEntity team;
        private OddEntity odd;
        private SupportEntity support;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMode_name() {
            return mode_name;
        }

        public void setMode_name(String mode_name) {
            this.mode_name = mode_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getIs_start() {
            return is_start;
        }

        public void setIs_start(String is_start) {
            this.is_start = is_start;
        }

        public String getAllow_cancel() {
            return allow_cancel;
        }

        public void setAllow_cancel(String allow_cancel) {
            this.allow_cancel = allow_cancel;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public ScheduleEntity getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleEntity schedule) {
            this.schedule = schedule;
        }

        public TournamentEntity getTournament() {
            return tournament;
        }

        public void setTournament(TournamentEntity tournament) {
            this.tournament = tournament;
        }

        public TeamEntity getTeam() {
            return team;
        }

        public void setTeam(TeamEntity team) {
            this.team = team;
        }

        public OddEntity getOdd() {
            return odd;
        }

        public void setOdd(OddEntity odd) {
            this.odd = odd;
        }

        public SupportEntity getSupport() {
            return support;
        }

        public void setSupport(SupportEntity support) {
            this.support = support;
        }

        public static class ScheduleEntity implements Serializable {
            /**
             * Carries names and logos but no ids; the side ids are held only in
             * TeamEntity.TeamSideEntity.
             */
            private String left_team_name;
            private String left_team_logo;
            private String right_team_name;
            private String right_team_logo;

            public String getLeft_team_name() {
                return left_team_name;
            }

            public void setLeft_team_name(String left_team_name) {
                this.left_team_name = left_team_name;
            }

            public String getLeft_team_logo() {
                return left_team_logo;
            }

            public void setLeft_team_logo(String left_team_logo) {
                this.left_team_logo = left_team_logo;
            }

            public String getRight_team_name() {
                return right_team_name;
            }

            public void setRight_team_name(String right_team_name) {
                this.right_team_name = right_team_name;
            }

            public String getRight_team_logo() {
                return right_team_logo;
            }

            public void setRight_team_logo(String right_team_logo) {
                this.right_team_logo = right_team_logo;
            }
        }

        public static class TournamentEntity implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TeamEntity implements Serializable {
            /**
             * Only the shared left and right naming ties these sides to the matching sides of
             * OddEntity and SupportEntity; no id links them.
             */
            private TeamSideEntity left;
            private TeamSideEntity right;

            public TeamSideEntity getLeft() {
                return left;
            }

            public void setLeft(TeamSideEntity left) {
                this.left = left;
            }

            public TeamSideEntity getRight() {
                return right;
            }

            public void setRight(TeamSideEntity right) {
                this.right = right;
            }

            public static class TeamSideEntity implements Serializable {
                private String id;
                private String name;
                private String short_name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getShort_name() {
                    return short_name;
                }

                public void setShort_name(String short_name) {
                    this.short_name = short_name;
                }
            }
        }

        /**
         * Odds of each side as strings; centre is the draw and stays null when the option has none.
         */
        public static class OddEntity implements Serializable {
            /**
             * Besides centre, left and right are also null until set, so each side must be
             * null-checked before its odds are read.
             */
            private OddSideEntity left;
            private OddSideEntity right;
            private OddSideEntity centre;

            public OddSideEntity getLeft() {
                return left;
            }

            public void setLeft(OddSideEntity left) {
                this.left = left;
            }

            public OddSideEntity getRight() {
                return right;
            }

            public void setRight(OddSideEntity right) {
                this.right = right;
            }

            public OddSideEntity getCentre() {
                return centre;
            }

            public void setCentre(OddSideEntity centre) {
                this.centre = centre;
            }

            public static class OddSideEntity implements Serializable {
                /**
                 * item and gold are two separate odds for the same side, both kept as text. A
                 * value such as "1.85" must be parsed, for example with Double.parseDouble, before
                 * any arithmetic. A null makes that parse throw NullPointerException and a
                 * malformed string throws NumberFormatException.
                 */
                private String id;
                private String item;
                private String gold;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getItem() {
                    return item;
                }

                public void setItem(String item) {
                    this.item = item;
                }

                public String getGold() {
                    return gold;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }
            }
        }

        /**
         * Percentages of users backing each side.
         */
        public static class SupportEntity implements Serializable {
            /**
             * Plain ints that default to 0, so an unset support reads as 0 on both sides. Nothing
             * keeps left plus right at 100: 60 and 40 are stored as given, and so are 60 and 60.
             */
            private int left;
            private int right;

            public int getLeft() {
                return left;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public int getRight() {
                return right;
            }

            public void setRight(int right) {
                this.right = right;
            }
        }
    }
}
