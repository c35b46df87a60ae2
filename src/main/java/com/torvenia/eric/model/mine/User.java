/*
 * Holds the login or registration reply. Its body extends UserDetail's body with a token and a
 * session. Unlike most replies, the body and both credentials have setters, so the object can also
 * be built or updated locally.
 */
package com.torvenia.eric.model.mine;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a login or a registration.
 */
public class User extends VPModel {

    private BodyEntity body;

    public BodyEntity getBody() {
        return body;
    }

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    /**
     * The signed-in user's profile, with the same keys as UserDetail's body, plus the token and
     * the session that later requests send as "token" and "session".
     */
    public static class BodyEntity extends UserDetail.BodyEntity {
        /**
         * Null until the reply or setToken supplies it, so check it before sending it with a
         * request.
         */
        private String token;
        private String session;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
        }
    }
}
