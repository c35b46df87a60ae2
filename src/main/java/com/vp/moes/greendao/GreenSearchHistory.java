/*
 * One row of GREEN_SEARCH_HISTORY as a plain bean whose id, name and appid may all be null.
 */
package com.vp.moes.greendao;

/**
 * Entity mapped to table "GREEN_SEARCH_HISTORY": one searched keyword for one market (appid).
 * The same class carries the hot keywords the server returns.
 */
public class GreenSearchHistory {

    /**
     * Null until the row is inserted; the DAO then writes the new row id here.
     */
    private Long id;
    private String name;
    private String appid;

    public GreenSearchHistory() {
    }

    public GreenSearchHistory(Long id) {
        this.id = id;
    }

    /**
     * The DAO's readEntity builds objects through this constructor, in column order.
     */
    public GreenSearchHistory(Long id, String name, String appid) {
        this.id = id;
        this.name = name;
        this.appid = appid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
