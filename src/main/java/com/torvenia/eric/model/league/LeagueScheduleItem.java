/*
 * Holds one scheduled match from a league listing: two team objects with name, logo and score, a
 * status string, a bo string and a list of per-round scores. toSchedule copies the team fields and
 * status into a Schedule, and each RoundBean becomes a ScheduleChildren through toScheduleChildren
 * with an index the caller supplies. The date, date_name, league_name and bo fields are kept here
 * but not copied by either conversion.
 */
package com.torvenia.eric.model.league;

import com.torvenia.eric.model.data.Schedule;
import com.torvenia.eric.model.data.ScheduleChildren;

import java.util.List;

public class LeagueScheduleItem {

    private String date;
    private String date_name;
    private String league_name;
    /**
     * ATeamBean and BTeamBean have identical fields but are separate classes, so a value of one
     * type can't be assigned to the other.
     */
    private ATeamBean a_team;
    private BTeamBean b_team;
    private String status;
    private String bo;
    private List<RoundBean> list;

    /**
     * Needs a_team and b_team to be non-null, or the first getter call throws
     * NullPointerException; the round list is not converted here.
     */
    public Schedule toSchedule(){
        Schedule schedule = new Schedule();
        schedule.setLeftIcon(a_team.getLogo());
        schedule.setRightIcon(b_team.getLogo());
        schedule.setLeftName(a_team.getName());
        schedule.setRightName(b_team.getName());
        schedule.setLeftScore(a_team.getScore());
        schedule.setRightScore(b_team.getScore());
        schedule.setScheduleStatus(status);
        // A strict comparison: scores 2 and 1 give true, while 1 and 1 or 1 and 2 both give false,
        // so on this flag a draw reads the same as a loss.
        schedule.setLeftSuccess(a_team.getScore()>b_team.getScore());
        return schedule;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_name() {
        return date_name;
    }

    public void setDate_name(String date_name) {
        this.date_name = date_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public ATeamBean getA_team() {
        return a_team;
    }

    public void setA_team(ATeamBean a_team) {
        this.a_team = a_team;
    }

    public BTeamBean getB_team() {
        return b_team;
    }

    public void setB_team(BTeamBean b_team) {
        this.b_team = b_team;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public List<RoundBean> getList() {
        return list;
    }

    public void setList(List<RoundBean> list) {
        this.list = list;
    }


    public static class ATeamBean {

        private String name;
        private String logo;
        private int score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public static class BTeamBean {

        private String name;
        private String logo;
        private int score;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public static class RoundBean {

        private int a_score;
        private int b_score;
        private String status;

        /**
         * The index becomes the schedule number through String.valueOf, so index 0 becomes "0";
         * the caller decides whether numbering starts at 0 or 1.
         */
        public ScheduleChildren toScheduleChildren(int index){
            ScheduleChildren children = new ScheduleChildren();
            // Both flags use strict comparisons: a_score 3 and b_score 1 give left true and right
            // false, while a 2 to 2 round leaves both false.
            children.setLeftSuccess(a_score>b_score);
            children.setRightSuccess(b_score>a_score);
            children.setScheduleNo(String.valueOf(index));
            children.setLeftHitTimes(a_score);
            children.setRightHitTimes(b_score);
            children.setScheduleStatus(status);
            return children;
        }

        public int getA_score() {
            return a_score;
        }

        public void setA_score(int a_score) {
            this.a_score = a_score;
        }

        public int getB_score() {
            return b_score;
        }

        public void setB_score(int b_score) {
            this.b_score = b_score;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
