/*
 * Mirrors one ranking page: body holds list, one ListBean per team, in the order the server sends.
 * rank is read from the answer, not taken from the entry's position in the list.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the team ranking; status is -1, 0 or 1 when the team fell, kept or rose its rank.
 */
public class TeamRankResponse extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long id;
            private int rank;
            private String name;
            private String logo;
            /**
             * A second image address, kept apart from the team's own logo.
             */
            private String national_logo;
            private int score;
            /**
             * Any other value is passed on unchanged; nothing here checks the range.
             */
            private int status;

            public long getId() {
                return id;
            }

            public int getRank() {
                return rank;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getNational_logo() {
                return national_logo;
            }

            public int getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
