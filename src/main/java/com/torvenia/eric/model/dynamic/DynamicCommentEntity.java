/*
 * Holds a page of comments on a post: body wraps a BodyBean with the CommentBean list and two
 * counts.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.vperspectives.bean.CommentBean;

import java.util.List;

/**
 * A page of comments on a post. delete_num counts the comments of the page left out as deleted;
 * dynamic_replies is the post's reply count.
 */
public class DynamicCommentEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private List<CommentBean> list;
        /**
         * delete_num and dynamic_replies are separate ints with no link enforced between them.
         * Both read 0 when absent, and nothing here makes the list size match either count.
         */
        private int delete_num;
        private int dynamic_replies;

        public List<CommentBean> getList() {
            return list;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }

        public int getDelete_num() {
            return delete_num;
        }

        public void setDelete_num(int delete_num) {
            this.delete_num = delete_num;
        }

        public int getDynamic_replies() {
            return dynamic_replies;
        }

        public void setDynamic_replies(int dynamic_replies) {
            this.dynamic_replies = dynamic_replies;
        }
    }
}
