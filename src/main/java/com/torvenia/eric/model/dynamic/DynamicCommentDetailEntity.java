/*
 * Wraps one CommentBean as body and adds no fields of its own; body stays null until setBody is
 * called.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.vperspectives.bean.CommentBean;

/**
 * One comment with its replies, reloaded after the user acted on it.
 */
public class DynamicCommentDetailEntity extends VPModel {

    private CommentBean body;

    public CommentBean getBody() {
        return body;
    }

    public void setBody(CommentBean body) {
        this.body = body;
    }
}
