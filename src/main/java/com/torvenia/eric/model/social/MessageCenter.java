/*
 * Holds a response made of a success flag and a nested body of four integer message counts, one
 * per kind, which are set and read through plain accessors.
 */
package com.torvenia.eric.model.social;

import com.torvenia.eric.model.VPModel;

public class MessageCenter extends VPModel{

    private boolean success;

    /**
     * Null until setBody is called, so getBody can return null.
     */
    private BodyEntity body;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * Each count is a primitive int that defaults to 0, so an absent count reads the same as
         * zero; any total is left to callers, for example 2 + 0 + 1 + 5 = 8.
         */
        private int follow_msg;
        private int reply_msg;
        private int approve_msg;
        private int sys_msg;

        public int getFollow_msg() {
            return follow_msg;
        }

        public void setFollow_msg(int follow_msg) {
            this.follow_msg = follow_msg;
        }

        public int getReply_msg() {
            return reply_msg;
        }

        public void setReply_msg(int reply_msg) {
            this.reply_msg = reply_msg;
        }

        public int getApprove_msg() {
            return approve_msg;
        }

        public void setApprove_msg(int approve_msg) {
            this.approve_msg = approve_msg;
        }

        public int getSys_msg() {
            return sys_msg;
        }

        public void setSys_msg(int sys_msg) {
            this.sys_msg = sys_msg;
        }
    }
}
