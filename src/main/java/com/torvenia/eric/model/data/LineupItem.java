package com.torvenia.eric.model.data;

import java.util.List;

/**
 * One player of a match lineup. in_battle_rate and damage_rate are fractions (0 to 1); items are
 * item icon urls. children and showChildren are set by the screen, not by the server.
 */
public class LineupItem {

    private String name;
    private String hero_logo;
    /**
     * Both rates are doubles stored exactly as given; nothing here clamps or scales them.
     */
    private double in_battle_rate;
    private double damage_rate;
    /**
     * kda is held separately from kills, deaths and assists and is never recomputed from them
     * here, so the two can disagree if only one side is set.
     */
    private double kda;
    private int kills;
    private int deaths;
    private int assists;
    private double gpm;
    private double xpm;
    private int last_hits;
    private int denies;
    /**
     * items and abilities are kept by reference: the getters hand back the same list the setters
     * received, with no copy, so edits through either reference show in both.
     */
    private List<String> items;
    private List<LineupChildrenItem> abilities;
    /**
     * against_data and detail_data are nested entries held as given and null until set.
     */
    private AgainstDataEntity against_data;
    private DetailDataEntity detail_data;
    /**
     * children and showChildren have no link in this class: setting one never changes the other,
     * and showChildren stays false until its setter flips it.
     */
    private LineupChildren children;
    private boolean showChildren;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHero_logo() {
        return hero_logo;
    }

    public void setHero_logo(String hero_logo) {
        this.hero_logo = hero_logo;
    }

    public double getIn_battle_rate() {
        return in_battle_rate;
    }

    public void setIn_battle_rate(double in_battle_rate) {
        this.in_battle_rate = in_battle_rate;
    }

    public double getDamage_rate() {
        return damage_rate;
    }

    public void setDamage_rate(double damage_rate) {
        this.damage_rate = damage_rate;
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

    public double getGpm() {
        return gpm;
    }

    public void setGpm(double gpm) {
        this.gpm = gpm;
    }

    public double getXpm() {
        return xpm;
    }

    public void setXpm(double xpm) {
        this.xpm = xpm;
    }

    public int getLast_hits() {
        return last_hits;
    }

    public void setLast_hits(int last_hits) {
        this.last_hits = last_hits;
    }

    public int getDenies() {
        return denies;
    }

    public void setDenies(int denies) {
        this.denies = denies;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<LineupChildrenItem> getAbilities() {
        return abilities;
    }

    public void setAbilities(List<LineupChildrenItem> abilities) {
        this.abilities = abilities;
    }

    public AgainstDataEntity getAgainst_data() {
        return against_data;
    }

    public void setAgainst_data(AgainstDataEntity against_data) {
        this.against_data = against_data;
    }

    public DetailDataEntity getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(DetailDataEntity detail_data) {
        this.detail_data = detail_data;
    }

    public LineupChildren getChildren() {
        return children;
    }

    public void setChildren(LineupChildren children) {
        this.children = children;
    }

    public boolean isShowChildren() {
        return showChildren;
    }

    public void setShowChildren(boolean showChildren) {
        this.showChildren = showChildren;
    }
}
