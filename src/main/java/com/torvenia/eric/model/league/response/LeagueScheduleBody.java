/*
 * Holds a LeagueScheduleItem list through a plain getter and setter; unlike LeagueListBody it does
 * not extend VPModel.
 */
package com.torvenia.eric.model.league.response;

import com.torvenia.eric.model.league.LeagueScheduleItem;

import java.util.List;

public class LeagueScheduleBody {
    List<LeagueScheduleItem> list;

    public List<LeagueScheduleItem> getList() {
        return list;
    }

    public void setList(List<LeagueScheduleItem> list) {
        this.list = list;
    }
}
