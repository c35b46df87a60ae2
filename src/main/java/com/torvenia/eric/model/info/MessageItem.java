/*
 * Holds one message as a type string, a creation time kept as text, and a nested BodyEntity with
 * the message text.
 */
package com.torvenia.eric.model.info;

/**
 * One system message of the message centre.
 */
public class MessageItem {

    private String type;
    /**
     * create_time is stored as text and not parsed here.
     */
    private String create_time;
    /**
     * Null when absent, so reading the message text needs a null check before calling getMsg.
     */
    private BodyEntity body;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
