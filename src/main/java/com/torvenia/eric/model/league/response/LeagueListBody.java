/*
 * Carries a LeagueItem list in a field named body, exposed only through getList and setList.
 */
package com.torvenia.eric.model.league.response;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.league.LeagueItem;

import java.util.List;

public class LeagueListBody extends VPModel {
    List<LeagueItem> body;

    public List<LeagueItem> getList() {
        return body;
    }

    public void setList(List<LeagueItem> body) {
        this.body = body;
    }
}
