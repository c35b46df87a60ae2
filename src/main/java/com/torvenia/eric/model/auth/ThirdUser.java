/*
 * The body inherits from User.BodyEntity, so one object serves as the login answer and adds the
 * exist, bind and err_msg fields on top of it.
 */
package com.torvenia.eric.model.auth;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.User;

/**
 * Answer to a third-party login check or bind. exist is 1 when the third-party account already
 * has a user, 0 when it still needs binding; bind is 1 when a bind succeeded, else err_msg says
 * why. When the account exists or was bound, the body also carries the login answer of User.
 */
public class ThirdUser extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity extends User.BodyEntity {
        /**
         * exist and bind are ints, so a field absent from the answer stays 0 and reads as not
         * found or not bound.
         */
        private int exist;
        private int bind;
        /**
         * Only meaningful when bind is not 1.
         */
        private String err_msg;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public int getBind() {
            return bind;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public String getErr_msg() {
            return err_msg;
        }

        public void setErr_msg(String err_msg) {
            this.err_msg = err_msg;
        }
    }
}
