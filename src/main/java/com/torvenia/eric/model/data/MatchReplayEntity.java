/*
 * Extends VPModel with a body holding two team entries and a timeline list; everything is a plain
 * field with a getter and setter.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Replay of one match: the two teams and the events of its timeline.
 */
public class MatchReplayEntity extends VPModel {

    /**
     * body stays null until set, so a reader must check it before reaching the teams or the
     * timeline.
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
         * rediant_team and dire_team are two separate TeamBean entries; nothing here ties them
         * together, so both win flags may be true or false at once.
         */
        private TeamBean rediant_team;
        private TeamBean dire_team;
        private List<TimelineBean> timeline;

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

        public List<TimelineBean> getTimeline() {
            return timeline;
        }

        public void setTimeline(List<TimelineBean> timeline) {
            this.timeline = timeline;
        }

        public static class TeamBean {
            private String name;
            /**
             * win is a primitive boolean, so a team entry whose setter never ran reads as not
             * winning rather than as unknown.
             */
            private boolean win;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isWin() {
                return win;
            }

            public void setWin(boolean win) {
                this.win = win;
            }
        }
    }
}
