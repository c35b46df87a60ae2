/*
 * The body is a list of modules, each holding its name and its achievements. Every achievement
 * carries progress counters, badge data and an AwardsBean. All classes have setters, so a loaded
 * entry can be changed in place, for example its is_settle, without parsing a new answer. status
 * and is_settle are plain ints with no constants defined in this class.
 */
package com.torvenia.eric.model.achievement;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The user's achievements grouped by module. status is 0 (unfinished) or 1 (finished); is_settle
 * is 0 while the reward of a finished one can still be claimed.
 */
public class AchievementEntity extends VPModel {

    /**
     * May be null when the field is absent, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One module: its display name and its achievements, in the order given.
     */
    public static class DataBean {
        private String module_name;
        private List<AchievementsBean> achievements;

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public List<AchievementsBean> getAchievements() {
            return achievements;
        }

        public void setAchievements(List<AchievementsBean> achievements) {
            this.achievements = achievements;
        }

        public static class AchievementsBean {
            /**
             * An int id, and the only id field an achievement carries.
             */
            private int user_mission_id;
            private String name;
            private String task_name;
            private String icon;
            /**
             * Example: status 1 with is_settle 0 is a finished achievement whose reward can still
             * be claimed.
             */
            private int status;
            private int is_settle;
            /**
             * Progress is current_process out of total_process; for example, 3 of 10 is 30
             * percent. Any ratio needs total_process above 0.
             */
            private int current_process;
            private int total_process;
            /**
             * The badge count is an int, and get_badge_time is text that is not parsed here.
             */
            private int get_badge_num;
            private String get_badge_time;
            /**
             * Null when the achievement has no award object, so check it before reading its parts.
             */
            private AwardsBean awards;

            public int getUser_mission_id() {
                return user_mission_id;
            }

            public void setUser_mission_id(int user_mission_id) {
                this.user_mission_id = user_mission_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_settle() {
                return is_settle;
            }

            /**
             * Setting this changes only this object; nothing here sends the change anywhere.
             */
            public void setIs_settle(int is_settle) {
                this.is_settle = is_settle;
            }

            public int getCurrent_process() {
                return current_process;
            }

            public void setCurrent_process(int current_process) {
                this.current_process = current_process;
            }

            public int getTotal_process() {
                return total_process;
            }

            public void setTotal_process(int total_process) {
                this.total_process = total_process;
            }

            public int getGet_badge_num() {
                return get_badge_num;
            }

            public void setGet_badge_num(int get_badge_num) {
                this.get_badge_num = get_badge_num;
            }

            public String getGet_badge_time() {
                return get_badge_time;
            }

            public void setGet_badge_time(String get_badge_time) {
                this.get_badge_time = get_badge_time;
            }

            public AwardsBean getAwards() {
                return awards;
            }

            public void setAwards(AwardsBean awards) {
                this.awards = awards;
            }
        }
    }
}
