/*
 * Wraps a page of MessageItem entries in body, a BodyEntity that holds the list.
 */
package com.torvenia.eric.model.info;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * One page of system messages.
 */
public class MsgCenterBody extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * The field is named lists, plural, so its accessors are getLists and setLists; it is null
         * until set.
         */
        private List<MessageItem> lists;

        public List<MessageItem> getLists() {
            return lists;
        }

        public void setLists(List<MessageItem> lists) {
            this.lists = lists;
        }
    }
}
