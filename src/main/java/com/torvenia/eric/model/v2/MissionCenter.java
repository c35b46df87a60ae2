/*
 * Does not extend VPModel; the answer's data is a JSON array mapped straight onto a list of
 * DataEntity, one per mission. Only is_settle can be changed after parsing.
 */
package com.torvenia.eric.model.v2;

import com.google.gson.annotations.SerializedName;
import com.torvenia.eric.model.achievement.AwardsBean;

import java.util.List;

/**
 * A page of the user's missions: type, name, progress, status (1: done), whether its award was
 * settled, and the award.
 */
public class MissionCenter {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private int mission_type;
        private String mission_name;
        /**
         * Progress is two ints, for example 3 of 5; a share must be computed in floating point,
         * since 3 / 5 in integer arithmetic gives 0, while 3f / 5 gives 0.6.
         */
        private int current_process;
        private int total_process;
        /**
         * The JSON key is status; this annotation makes Gson read it into statusX, so the field
         * may be renamed as long as the annotation stays.
         */
        @SerializedName("status")
        private int statusX;
        private int is_settle;
        private AwardsBean awards;

        public int getId() {
            return id;
        }

        public int getMission_type() {
            return mission_type;
        }

        public String getMission_name() {
            return mission_name;
        }

        public int getCurrent_process() {
            return current_process;
        }

        public int getTotal_process() {
            return total_process;
        }

        public int getStatusX() {
            return statusX;
        }

        public int getIs_settle() {
            return is_settle;
        }

        /**
         * Takes the value as given, so a caller can change an entry in place after parsing.
         */
        public void setIs_settle(int is_settle) {
            this.is_settle = is_settle;
        }

        public AwardsBean getAwards() {
            return awards;
        }
    }
}
