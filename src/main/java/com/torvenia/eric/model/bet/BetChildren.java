/*
 * Describes one bet entry as a serializable record of string fields plus two nested left-and-right
 * pairs: OddEntity keeps an item and victory string per side, and TeamEntity keeps a short name
 * per side. Every member is a plain field read and written through a getter and setter with no
 * checks, so unset references stay null. The nested types also implement Serializable, so a whole
 * BetChildren, including its odd and team trees, can be written with Java object serialization.
 */
package com.torvenia.eric.model.bet;

import java.io.Serializable;

/**
 * BaseBet is not Serializable, so deserialization runs BaseBet's implicit no-argument constructor
 * instead of restoring its state, which works only while BaseBet keeps an accessible no-argument
 * constructor. With no serialVersionUID declared, the JVM derives one from the class shape, so
 * adding or removing a field makes older serialized copies fail to load with
 * InvalidClassException.
 */
public class BetChildren extends BaseBet implements Serializable {

    /**
     * The odd and team objects are written along with the bet, so their types must stay
     * Serializable; a non-serializable value here would make writing throw
     * NotSerializableException.
     */
    private OddEntity odd;
    private String match_id;
    private String id;
    /**
     * status and status_name are separate strings; setting one does not update the other.
     */
    private String status;
    private String mode_name;
    private String status_name;
    private String game_time;
    private String handicap;
    private TeamEntity team;
    private String handicap_team;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMode_name() {
        return mode_name;
    }

    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getGame_time() {
        return game_time;
    }

    public void setGame_time(String game_time) {
        this.game_time = game_time;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHandicap_team() {
        return handicap_team;
    }

    public void setHandicap_team(String handicap_team) {
        this.handicap_team = handicap_team;
    }

    public OddEntity getOdd() {
        return odd;
    }

    public void setOdd(OddEntity odd) {
        this.odd = odd;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public void setTeam(TeamEntity team) {
        this.team = team;
    }

    /**
     * Left and right odds. Its LeftEntity and RightEntity share simple names with the ones in
     * TeamEntity but are different classes, so outside code must qualify them as
     * OddEntity.LeftEntity or TeamEntity.LeftEntity.
     */
    public static class OddEntity implements Serializable {
        private LeftEntity left;
        private RightEntity right;

        public LeftEntity getLeft() {
            return left;
        }

        public void setLeft(LeftEntity left) {
            this.left = left;
        }

        public RightEntity getRight() {
            return right;
        }

        public void setRight(RightEntity right) {
            this.right = right;
        }

        public static class LeftEntity implements Serializable {
            private String item;
            private String victory;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getVictory() {
                return victory;
            }

            public void setVictory(String victory) {
                this.victory = victory;
            }
        }

        /**
         * Same two fields as LeftEntity but a separate type, so one side cannot be assigned where
         * the other is expected.
         */
        public static class RightEntity implements Serializable {
            private String item;
            private String victory;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getVictory() {
                return victory;
            }

            public void setVictory(String victory) {
                this.victory = victory;
            }
        }
    }

    /**
     * Per-side team data holding only a short name for each side; either side is null until its
     * setter is called.
     */
    public static class TeamEntity implements Serializable {
        private LeftEntity left;
        private RightEntity right;

        public LeftEntity getLeft() {
            return left;
        }

        public void setLeft(LeftEntity left) {
            this.left = left;
        }

        public RightEntity getRight() {
            return right;
        }

        public void setRight(RightEntity right) {
            this.right = right;
        }

        public static class LeftEntity implements Serializable {
            private String short_name;

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }
        }

        public static class RightEntity implements Serializable {
            private String short_name;

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }
        }
    }
}
