/*
 * Holds a two-team comparison. Each of info, contrast, radar_map and summary keeps one value per
 * side under left_team and right_team, so one side's numbers are always read from the same-named
 * field. Ratings and summary figures are boxed Float, so an absent value stays null rather than 0,
 * and unboxing a null throws NullPointerException. SummaryBeanItem keeps one row as two primitive
 * floats, so every Float put into it has to be non-null.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

/**
 * Comparison of two teams: their names, how often each won against the other (contrast), the six
 * radar ratings and the summary figures of each side.
 */
public class TeamVSData extends VPModel {

    /**
     * Null until set, as are its four parts.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Only team names live here; the numbers sit in the other three parts.
         */
        private InfoBean info;
        /**
         * Head-to-head win counts.
         */
        private ContrastBean contrast;
        /**
         * Six ratings per side.
         */
        private RadarMapBean radar_map;
        /**
         * Summary figures per side.
         */
        private SummaryBean summary;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public ContrastBean getContrast() {
            return contrast;
        }

        public void setContrast(ContrastBean contrast) {
            this.contrast = contrast;
        }

        public RadarMapBean getRadar_map() {
            return radar_map;
        }

        public void setRadar_map(RadarMapBean radar_map) {
            this.radar_map = radar_map;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public static class InfoBean {
            /**
             * The same left and right order is used in contrast, radar_map and summary.
             */
            private TeamBean left_team;
            private TeamBean right_team;

            public TeamBean getLeft_team() {
                return left_team;
            }

            public void setLeft_team(TeamBean left_team) {
                this.left_team = left_team;
            }

            public TeamBean getRight_team() {
                return right_team;
            }

            public void setRight_team(TeamBean right_team) {
                this.right_team = right_team;
            }

            public static class TeamBean {
                /**
                 * Null until set.
                 */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class ContrastBean {
            /**
             * Primitive ints, so missing counts read as 0; values of 3 and 2 mean the left side
             * won three times and the right side twice.
             */
            private int left_team;
            private int right_team;

            public int getLeft_team() {
                return left_team;
            }

            public void setLeft_team(int left_team) {
                this.left_team = left_team;
            }

            public int getRight_team() {
                return right_team;
            }

            public void setRight_team(int right_team) {
                this.right_team = right_team;
            }
        }

        public static class RadarMapBean {
            /**
             * Either side can be null until set, and each of its six ratings can be null too.
             */
            private RadarTeamBean left_team;
            private RadarTeamBean right_team;

            public RadarTeamBean getLeft_team() {
                return left_team;
            }

            public void setLeft_team(RadarTeamBean left_team) {
                this.left_team = left_team;
            }

            public RadarTeamBean getRight_team() {
                return right_team;
            }

            public void setRight_team(RadarTeamBean right_team) {
                this.right_team = right_team;
            }

            public static class RadarTeamBean {
                /**
                 * Boxed, so a missing rating stays null and stands apart from a real 0.
                 */
                private Float attack;
                private Float all;
                private Float online;
                private Float field;
                private Float regank;
                private Float economics;

                public Float getAttack() {
                    return attack;
                }

                public void setAttack(Float attack) {
                    this.attack = attack;
                }

                public Float getAll() {
                    return all;
                }

                public void setAll(Float all) {
                    this.all = all;
                }

                public Float getOnline() {
                    return online;
                }

                public void setOnline(Float online) {
                    this.online = online;
                }

                public Float getField() {
                    return field;
                }

                public void setField(Float field) {
                    this.field = field;
                }

                public Float getRegank() {
                    return regank;
                }

                public void setRegank(Float regank) {
                    this.regank = regank;
                }

                public Float getEconomics() {
                    return economics;
                }

                public void setEconomics(Float economics) {
                    this.economics = economics;
                }
            }
        }

        public static class SummaryBean {
            /**
             * Each side is null until set; its figures are boxed and can each be null.
             */
            private SummaryTeamBean left_team;
            private SummaryTeamBean right_team;

            public SummaryTeamBean getLeft_team() {
                return left_team;
            }

            public void setLeft_team(SummaryTeamBean left_team) {
                this.left_team = left_team;
            }

            public SummaryTeamBean getRight_team() {
                return right_team;
            }

            public void setRight_team(SummaryTeamBean right_team) {
                this.right_team = right_team;
            }

            /**
             * wins_rate is a fraction (0 to 1); duration is in seconds.
             */
            public static class SummaryTeamBean {
                /**
                 * Boxed, so missing counts stay null rather than 0.
                 */
                private Float win;
                private Float lose;
                /**
                 * A value of 0.625 is 62.5 percent once multiplied by 100.
                 */
                private Float wins_rate;
                private Float kda;
                /**
                 * A value of 2400 is 40 minutes, since 2400 divided by 60 is 40.
                 */
                private Float duration;
                private Float damage;
                private Float gold;
                private Float tp_count;
                private Float neutral_kills;
                private Float roshan_kills;

                public Float getWin() {
                    return win;
                }

                public void setWin(Float win) {
                    this.win = win;
                }

                public Float getLose() {
                    return lose;
                }

                public void setLose(Float lose) {
                    this.lose = lose;
                }

                public Float getWins_rate() {
                    return wins_rate;
                }

                public void setWins_rate(Float wins_rate) {
                    this.wins_rate = wins_rate;
                }

                public Float getKda() {
                    return kda;
                }

                public void setKda(Float kda) {
                    this.kda = kda;
                }

                public Float getDuration() {
                    return duration;
                }

                public void setDuration(Float duration) {
                    this.duration = duration;
                }

                public Float getDamage() {
                    return damage;
                }

                public void setDamage(Float damage) {
                    this.damage = damage;
                }

                public Float getGold() {
                    return gold;
                }

                public void setGold(Float gold) {
                    this.gold = gold;
                }

                public Float getTp_count() {
                    return tp_count;
                }

                public void setTp_count(Float tp_count) {
                    this.tp_count = tp_count;
                }

                public Float getNeutral_kills() {
                    return neutral_kills;
                }

                public void setNeutral_kills(Float neutral_kills) {
                    this.neutral_kills = neutral_kills;
                }

                public Float getRoshan_kills() {
                    return roshan_kills;
                }

                public void setRoshan_kills(Float roshan_kills) {
                    this.roshan_kills = roshan_kills;
                }
            }

            /**
             * One row of the comparison list, made by the screen: the left and the right value.
             */
            public static class SummaryBeanItem {
                /**
                 * Primitive floats that start at 0, so a row with no values shows 0 on both sides.
                 */
                private float leftData;
                private float rightData;

                public float getLeftData() {
                    return leftData;
                }

                public void setLeftData(float leftData) {
                    this.leftData = leftData;
                }

                public float getRightData() {
                    return rightData;
                }

                public void setRightData(float rightData) {
                    this.rightData = rightData;
                }
            }
        }
    }
}
