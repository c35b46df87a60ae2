/*
 * Models one match summary as a tree of mutable beans. The outer object holds a league name, a
 * duration, two TeamBean sides, two integer diff logs and a list of GoldSourceInfoBean rows. Each
 * TeamBean holds an id, logo, name and kills, observer and sentry ward logs of the same
 * WardLogsBean type, and per-hero location logs of x/y points. Every nested type is a static
 * nested class, so it can be created without an outer instance; every list starts null and is
 * returned by reference. Nothing here derives one field from another.
 */
package com.torvenia.eric.model.data;

import java.util.List;

public class MatchDataCountBody {

    private String league_name;
    /**
     * duration is a plain int with no unit stated in this class; WardLogsBean has its own separate
     * duration field.
     */
    private int duration;
    /**
     * radiant_team and dire_team share the TeamBean type and are independent objects, and either
     * is null until set.
     */
    private TeamBean radiant_team;
    private TeamBean dire_team;
    /**
     * Both diff logs are List<Integer>, so their elements are boxed and may be null; a caller that
     * unboxes one, as in int v = list.get(0), gets a NullPointerException on a null element.
     * Nothing here checks that the two logs have equal length.
     */
    private List<Integer> team_xp_diff_logs;
    private List<Integer> team_gold_diff_logs;
    /**
     * Kept in the order the setter supplied; nothing here sorts or indexes it.
     */
    private List<GoldSourceInfoBean> gold_source_info;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public TeamBean getRadiant_team() {
        return radiant_team;
    }

    public void setRadiant_team(TeamBean radiant_team) {
        this.radiant_team = radiant_team;
    }

    public TeamBean getDire_team() {
        return dire_team;
    }

    public void setDire_team(TeamBean dire_team) {
        this.dire_team = dire_team;
    }

    public List<Integer> getTeam_xp_diff_logs() {
        return team_xp_diff_logs;
    }

    public void setTeam_xp_diff_logs(List<Integer> team_xp_diff_logs) {
        this.team_xp_diff_logs = team_xp_diff_logs;
    }

    public List<Integer> getTeam_gold_diff_logs() {
        return team_gold_diff_logs;
    }

    public void setTeam_gold_diff_logs(List<Integer> team_gold_diff_logs) {
        this.team_gold_diff_logs = team_gold_diff_logs;
    }

    public List<GoldSourceInfoBean> getGold_source_info() {
        return gold_source_info;
    }

    public void setGold_source_info(List<GoldSourceInfoBean> gold_source_info) {
        this.gold_source_info = gold_source_info;
    }

    /**
     * Per-side data: kills is a single int while the three lists carry detail, and no count is
     * checked against any list size.
     */
    public static class TeamBean {

        private int id;
        private String logo;
        private String name;
        private int kills;
        /**
         * Observer and sentry logs share WardLogsBean, so the list a log sits in is the only thing
         * that marks its kind.
         */
        private List<WardLogsBean> observer_ward_logs;
        private List<WardLogsBean> sentry_ward_logs;
        private List<HeroLocationsBean> hero_locations;

        public List<HeroLocationsBean> getHero_locations() {
            return hero_locations;
        }

        public void setHero_locations(List<HeroLocationsBean> hero_locations) {
            this.hero_locations = hero_locations;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getKills() {
            return kills;
        }

        public void setKills(int kills) {
            this.kills = kills;
        }

        public List<WardLogsBean> getObserver_ward_logs() {
            return observer_ward_logs;
        }

        public void setObserver_ward_logs(List<WardLogsBean> observer_ward_logs) {
            this.observer_ward_logs = observer_ward_logs;
        }

        public List<WardLogsBean> getSentry_ward_logs() {
            return sentry_ward_logs;
        }

        public void setSentry_ward_logs(List<WardLogsBean> sentry_ward_logs) {
            this.sentry_ward_logs = sentry_ward_logs;
        }

        /**
         * One placement record: place_time, x and y coordinates as ints, and a duration, with no
         * range checks on any of them.
         */
        public static class WardLogsBean {

            private int place_time;
            private int x;
            private int y;
            private int duration;

            public int getPlace_time() {
                return place_time;
            }

            public void setPlace_time(int place_time) {
                this.place_time = place_time;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }

        /**
         * Links a hero icon string to that hero's ordered list of LocationLogsBean points.
         */
        public static class HeroLocationsBean {

            private String hero_icon;
            private List<LocationLogsBean> location_logs;

            public String getHero_icon() {
                return hero_icon;
            }

            public void setHero_icon(String hero_icon) {
                this.hero_icon = hero_icon;
            }

            public List<LocationLogsBean> getLocation_logs() {
                return location_logs;
            }

            public void setLocation_logs(List<LocationLogsBean> location_logs) {
                this.location_logs = location_logs;
            }

            /**
             * A bare x/y pair with no bounds; a track of three positions is three of these in
             * location_logs.
             */
            public static class LocationLogsBean {

                private int y;
                private int x;

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }
            }
        }
    }

    /**
     * Holds six integer parts (death, buy_back, build, fill_sodier, hero, other) alongside a
     * separate total, plus player_name and hero_logo text.
     */
    public static class GoldSourceInfoBean {

        private int death;
        private int buy_back;
        private int build;
        private int fill_sodier;
        private int hero;
        private int other;
        /**
         * total is stored, not computed: with death 100, build 200 and the other parts 0, total
         * stays at whatever was last set, for example 0, unless a caller sets it to 300.
         */
        private int total;
        private String player_name;
        private String hero_logo;

        public String getHero_logo() {
            return hero_logo;
        }

        public void setHero_logo(String hero_logo) {
            this.hero_logo = hero_logo;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public int getDeath() {
            return death;
        }

        public void setDeath(int death) {
            this.death = death;
        }

        public int getBuy_back() {
            return buy_back;
        }

        public void setBuy_back(int buy_back) {
            this.buy_back = buy_back;
        }

        public int getBuild() {
            return build;
        }

        public void setBuild(int build) {
            this.build = build;
        }

        public int getFill_sodier() {
            return fill_sodier;
        }

        public void setFill_sodier(int fill_sodier) {
            this.fill_sodier = fill_sodier;
        }

        public int getHero() {
            return hero;
        }

        public void setHero(int hero) {
            this.hero = hero;
        }

        public int getOther() {
            return other;
        }

        public void setOther(int other) {
            this.other = other;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
