/*
 * Carries four String request parameters for an item bet through plain get and set pairs, with no
 * checks.
 */
package com.torvenia.eric.model.params;

public class P2ItemBet {

    private String id;
    private String match_odd_id;
    /**
     * A single String even though the name is plural; this class neither splits nor joins it.
     */
    private String ids;
    private String appid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatch_odd_id() {
        return match_odd_id;
    }

    public void setMatch_odd_id(String match_odd_id) {
        this.match_odd_id = match_odd_id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
