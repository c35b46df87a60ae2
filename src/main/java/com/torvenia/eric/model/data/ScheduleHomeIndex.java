/*
 * Holds the schedule page's response: a body with two lists of days, each day a ScheduleHomeItem.
 * Only body is declared here; anything else comes from VPModel.
 */
package com.torvenia.eric.model.data;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The schedule page: days already played (history) and the days from now on (list).
 */
public class ScheduleHomeIndex extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Both lists are null until set. The getters return the stored list itself, so changes
         * made through them change this body.
         */
        private List<ScheduleHomeItem> history;
        private List<ScheduleHomeItem> list;

        public List<ScheduleHomeItem> getHistory() {
            return history;
        }

        public void setHistory(List<ScheduleHomeItem> history) {
            this.history = history;
        }

        public List<ScheduleHomeItem> getList() {
            return list;
        }

        public void setList(List<ScheduleHomeItem> list) {
            this.list = list;
        }
    }
}
