/*
 * Extends VPModel with a body that groups four parts of a player's page: a list of recent match
 * entries, a list of hero entries, one record entry and one ability entry. Every part is a plain
 * holder of fields with a getter and setter each and no logic. Each of the two lists and two
 * entries is null until set and must be checked on its own.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A player's profile page: recent matches, most played heroes, records and the six ability ratings.
 */
public class PlayerProfileEntity extends VPModel {

    /**
     * body is null until set; a reader reaching record or ability must check body first and then
     * the entry itself.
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
        private List<HeroesBean> heroes;
        private RecordBean record;
        /**
         * record and ability are single entries, not lists, so a body holds at most one of each.
         */
        private AbilityBean ability;

        /**
         * matches and heroes are returned as the stored lists, with no copy, so edits made through
         * a getter reach every holder of this body.
         */
        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }

        public List<HeroesBean> getHeroes() {
            return heroes;
        }

        public void setHeroes(List<HeroesBean> heroes) {
            this.heroes = heroes;
        }

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public AbilityBean getAbility() {
            return ability;
        }

        public void setAbility(AbilityBean ability) {
            this.ability = ability;
        }

        /**
         * Same field names as the match entry in PlayerMatchEntity, but win here is a primitive
         * boolean rather than a String. Copying between the two needs a conversion, such as
         * comparing that String to "true".
         */
        public static class MatchesBean {
            private long id;
            private String league_name;
            private String hero_logo;
            private String vs_team;
            /**
             * A missing win value reads as false, so an unset entry cannot be told apart from a
             * loss.
             */
            private boolean win;
            private double kda;
            private int kills;
            private int deaths;
            private int assists;
            /**
             * date_time is an unparsed string; nothing here validates or orders it.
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

            public boolean getWin() {
                return win;
            }

            public void setWin(boolean win) {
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

        /**
         * win_rate is a fraction (0 to 1); win and loss are game counts.
         */
        public static class HeroesBean {
            private String name;
            private String logo;
            /**
             * win_rate is stored as given and never derived from win and loss here. For example,
             * setting win 3 and loss 1 leaves win_rate at whatever was set, not 0.75.
             */
            private double win_rate;
            /**
             * win here is an int count, unlike the boolean win of MatchesBean above, so the same
             * field name carries a different type in each nested class.
             */
            private int win;
            private int loss;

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

            public double getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(double win_rate) {
                this.win_rate = win_rate;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public int getLoss() {
                return loss;
            }

            public void setLoss(int loss) {
                this.loss = loss;
            }
        }

        /**
         * Holds eight int values with a getter and setter each; all start at 0, so an unset record
         * reads the same as one set to zeros.
         */
        public static class RecordBean {
            private int alone_max_kills;
            private int alone_max_deaths;
            /**
             * alone_max_gpm and alone_max_xpm are ints, while the GPM and XPM values in PlayerInfo
             * and LineupItem are doubles, so any fraction is lost when those are copied here.
             */
            private int alone_max_gpm;
            private int alone_max_xpm;
            private int all_roshan;
            private int all_go_ballistic;
            private int all_triple_kill;
            /**
             * max_win_streak is stored as given; nothing here checks it for a negative value or
             * against the other counts.
             */
            private int max_win_streak;

            public int getAlone_max_kills() {
                return alone_max_kills;
            }

            public void setAlone_max_kills(int alone_max_kills) {
                this.alone_max_kills = alone_max_kills;
            }

            public int getAlone_max_deaths() {
                return alone_max_deaths;
            }

            public void setAlone_max_deaths(int alone_max_deaths) {
                this.alone_max_deaths = alone_max_deaths;
            }

            public int getAlone_max_gpm() {
                return alone_max_gpm;
            }

            public void setAlone_max_gpm(int alone_max_gpm) {
                this.alone_max_gpm = alone_max_gpm;
            }

            public int getAlone_max_xpm() {
                return alone_max_xpm;
            }

            public void setAlone_max_xpm(int alone_max_xpm) {
                this.alone_max_xpm = alone_max_xpm;
            }

            public int getAll_roshan() {
                return all_roshan;
            }

            public void setAll_roshan(int all_roshan) {
                this.all_roshan = all_roshan;
            }

            public int getAll_go_ballistic() {
                return all_go_ballistic;
            }

            public void setAll_go_ballistic(int all_go_ballistic) {
                this.all_go_ballistic = all_go_ballistic;
            }

            public int getAll_triple_kill() {
                return all_triple_kill;
            }

            public void setAll_triple_kill(int all_triple_kill) {
                this.all_triple_kill = all_triple_kill;
            }

            public int getMax_win_streak() {
                return max_win_streak;
            }

            public void setMax_win_streak(int max_win_streak) {
                this.max_win_streak = max_win_streak;
            }
        }

        /**
         * Keeps six ratings as Strings, not numbers, so any comparison must parse them first. A
         * null or non-numeric string makes a parse such as Double.parseDouble throw.
         */
        public static class AbilityBean {
            private String attack;
            private String all;
            private String online;
            private String field;
            /**
             * regank is kept as spelled, with getRegank and setRegank matching it; renaming the
             * field also means renaming both accessors.
             */
            private String regank;
            private String economics;

            public String getAttack() {
                return attack;
            }

            public void setAttack(String attack) {
                this.attack = attack;
            }

            public String getAll() {
                return all;
            }

            public void setAll(String all) {
                this.all = all;
            }

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getRegank() {
                return regank;
            }

            public void setRegank(String regank) {
                this.regank = regank;
            }

            public String getEconomics() {
                return economics;
            }

            public void setEconomics(String economics) {
                this.economics = economics;
            }
        }
    }
}
