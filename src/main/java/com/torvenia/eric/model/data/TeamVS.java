/*
 * Holds the list of teams offered for a comparison. Each entry pairs an id with a name and a logo;
 * nothing else is declared besides what VPModel adds.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Teams that can be picked for a comparison.
 */
public class TeamVS extends VPModel {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * A long, so ids above 2147483647 still fit; it defaults to 0 when unset.
         */
        private long team_id;
        private String team_name;
        /**
         * Plain text as stored; null when unset.
         */
        private String team_logo;

        public long getTeam_id() {
            return team_id;
        }

        public void setTeam_id(long team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }
    }
}
