/*
 * Mirrors one page of comments: body holds a total and a list of CommentBean entries. Missing keys
 * leave them null.
 */
package com.torvenia.eric.model.team.response;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.vperspectives.bean.CommentBean;

import java.util.List;

/**
 * A page of the comments on a news article, with the total count.
 */
public class VShowCommentResponse extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Text, not a number, so parse it before doing arithmetic with it.
         */
        private String total;
        private List<CommentBean> list;

        public String getTotal() {
            return total;
        }

        public List<CommentBean> getList() {
            return list;
        }
    }
}
