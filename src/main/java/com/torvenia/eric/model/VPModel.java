/*
 * Subclasses add only a body field, so callers read status and message from this class before
 * looking at the body.
 */
package com.torvenia.eric.model;

import com.torvenia.eric.model.update.UpdateEntity;

import java.io.Serializable;

/**
 * Envelope of every answer of the app's web API: a status code, its message and, for status 506,
 * the update that the server asks for. Answer models extend it and add their own body.
 */
public class VPModel implements Serializable {
    /**
     * A string, so status codes compare as text, for example "506" rather than the number 506.
     */
    private String status;
    private String message;
    /**
     * Typed as UpdateEntity, so only an update description maps into it.
     */
    private UpdateEntity result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UpdateEntity getResult() {
        return result;
    }

    public void setResult(UpdateEntity result) {
        this.result = result;
    }
}
