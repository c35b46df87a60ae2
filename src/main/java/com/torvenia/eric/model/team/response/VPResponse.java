/*
 * Java erases T, so Gson can fill body only when it is given the full generic type, such as a
 * declared Retrofit return type.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;

/**
 * Answer whose payload sits under "body"; the type of that payload is given by the caller.
 */
public class VPResponse<T> extends VPModel {

    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
