/*
 * Adds a body with a single int flag to the envelope.
 */
package com.torvenia.eric.model.auth;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a verification-code request during third-party binding. exist is 0 when the number
 * has no account yet.
 */
public class ThirdSMSCode extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public static class BodyEntity {
        /**
         * An absent field leaves exist at the Java default of 0, which reads the same as a number
         * with no account.
         */
        private int exist;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }
    }
}
