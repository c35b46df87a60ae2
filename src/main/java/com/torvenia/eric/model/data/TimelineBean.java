/*
 * Holds one replay event and, for team fights, the fight's details. Which fields are filled
 * depends on name. Fields an event does not carry keep their defaults: null for references, 0 or
 * false for primitives. A team fight has two TeamBean sides, rediant_team and dire_team. Each side
 * lists PlayersBean entries, and each player has its own AbilityUsesBean and ItemUsesBean lists.
 * Setters store references and getters return them, not copies.
 */
package com.torvenia.eric.model.data;

import java.util.List;

/**
 * One event of a match replay. name is the event kind ("kill", "multi_kill", "equip", "tower",
 * "roshan", "runes", "open_fog", "team_fight"); timestamp is the game time in seconds; is_rediant
 * tells which side made it. A team fight carries both teams with their players.
 */
public class TimelineBean {

    private String name;
    /**
     * A value of 754 is 12:34, since 754 divided by 60 is 12 with 34 left over.
     */
    private int timestamp;
    /**
     * Defaults to false, so an event without this flag counts as the other side.
     */
    private boolean is_rediant;
    /**
     * 0 when the event carries no count.
     */
    private int kill_times;
    private String killer_hero_logo;
    /**
     * Null unless set; the stored list is returned as is.
     */
    private List<String> killed_hero_logos;
    private String hero_logo;
    private String item_icon;
    private String item_color;
    private String type_name;
    /**
     * Null except on events that carry a fight; each side then has its own deltas and players.
     */
    private TeamBean rediant_team;
    private TeamBean dire_team;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public boolean is_rediant() {
        return is_rediant;
    }

    public void setIs_rediant(boolean is_rediant) {
        this.is_rediant = is_rediant;
    }

    public int getKill_times() {
        return kill_times;
    }

    public void setKill_times(int kill_times) {
        this.kill_times = kill_times;
    }

    public String getKiller_hero_logo() {
        return killer_hero_logo;
    }

    public void setKiller_hero_logo(String killer_hero_logo) {
        this.killer_hero_logo = killer_hero_logo;
    }

    public List<String> getKilled_hero_logos() {
        return killed_hero_logos;
    }

    public void setKilled_hero_logos(List<String> killed_hero_logos) {
        this.killed_hero_logos = killed_hero_logos;
    }

    public String getHero_logo() {
        return hero_logo;
    }

    public void setHero_logo(String hero_logo) {
        this.hero_logo = hero_logo;
    }

    public String getItem_icon() {
        return item_icon;
    }

    public void setItem_icon(String item_icon) {
        this.item_icon = item_icon;
    }

    public String getItem_color() {
        return item_color;
    }

    public void setItem_color(String item_color) {
        this.item_color = item_color;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public TeamBean getRediant_team() {
        return rediant_team;
    }

    public void setRediant_team(TeamBean rediant_team) {
        this.rediant_team = rediant_team;
    }

    public TeamBean getDire_team() {
        return dire_team;
    }

    public void setDire_team(TeamBean dire_team) {
        this.dire_team = dire_team;
    }

    /**
     * One side of a team fight and what it gained or lost in it.
     */
    public static class TeamBean {
        /**
         * Primitive ints that default to 0, so an absent delta reads as no change.
         */
        private int gold_delta;
        private int xp_delta;
        private int damage_delta;
        /**
         * Null until set; the list is returned as stored.
         */
        private List<PlayersBean> players;

        public int getGold_delta() {
            return gold_delta;
        }

        public void setGold_delta(int gold_delta) {
            this.gold_delta = gold_delta;
        }

        public int getXp_delta() {
            return xp_delta;
        }

        public void setXp_delta(int xp_delta) {
            this.xp_delta = xp_delta;
        }

        public int getDamage_delta() {
            return damage_delta;
        }

        public void setDamage_delta(int damage_delta) {
            this.damage_delta = damage_delta;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public void setPlayers(List<PlayersBean> players) {
            this.players = players;
        }
    }

    /**
     * One player in a team fight: where the hero stood, the damage dealt, whether it died, and the
     * abilities and items used.
     */
    public static class PlayersBean {
        private String hero_logo;
        private String hero_icon;
        /**
         * Both default to 0, so an unset position reads as 0,0.
         */
        private int x;
        private int y;
        private int damage;
        /**
         * False by default, so a player counts as alive unless set.
         */
        private boolean is_death;
        /**
         * Both lists are null until set; each entry pairs an icon with a use count.
         */
        private List<AbilityUsesBean> ability_uses;
        private List<ItemUsesBean> item_uses;

        public String getHero_logo() {
            return hero_logo;
        }

        public void setHero_logo(String hero_logo) {
            this.hero_logo = hero_logo;
        }

        public String getHero_icon() {
            return hero_icon;
        }

        public void setHero_icon(String hero_icon) {
            this.hero_icon = hero_icon;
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

        public int getDamage() {
            return damage;
        }

        public void setDamage(int damage) {
            this.damage = damage;
        }

        public boolean is_death() {
            return is_death;
        }

        public void setIs_death(boolean is_death) {
            this.is_death = is_death;
        }

        public List<AbilityUsesBean> getAbility_uses() {
            return ability_uses;
        }

        public void setAbility_uses(List<AbilityUsesBean> ability_uses) {
            this.ability_uses = ability_uses;
        }

        public List<ItemUsesBean> getItem_uses() {
            return item_uses;
        }

        public void setItem_uses(List<ItemUsesBean> item_uses) {
            this.item_uses = item_uses;
        }
    }

    public static class AbilityUsesBean {
        private String ability_icon;
        /**
         * Defaults to 0 when absent.
         */
        private int used_times;

        public String getAbility_icon() {
            return ability_icon;
        }

        public void setAbility_icon(String ability_icon) {
            this.ability_icon = ability_icon;
        }

        public int getUsed_times() {
            return used_times;
        }

        public void setUsed_times(int used_times) {
            this.used_times = used_times;
        }
    }

    public static class ItemUsesBean {
        private String item_icon;
        /**
         * Defaults to 0, so an item with no count reads as unused.
         */
        private int used_times;

        public String getItem_icon() {
            return item_icon;
        }

        public void setItem_icon(String item_icon) {
            this.item_icon = item_icon;
        }

        public int getUsed_times() {
            return used_times;
        }

        public void setUsed_times(int used_times) {
            this.used_times = used_times;
        }
    }
}
