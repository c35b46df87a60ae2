/*
 * A body of four strings with setters only: the user id and token, plus the card number and full
 * name to bind. Any field left unset stays null.
 */
package com.torvenia.eric.model.params;

/**
 * Body that binds a real name and an identity card number to the signed-in user.
 */
public class PBindIdentity {
    private String user_id;
    private String token;
    private String id_card;
    private String full_name;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
}
