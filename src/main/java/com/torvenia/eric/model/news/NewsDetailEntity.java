/*
 * Wraps the article detail reply, whose body keeps only the like flag.
 */
package com.torvenia.eric.model.news;

import com.torvenia.eric.model.VPModel;

/**
 * The detail of a news article: whether the user liked it.
 */
public class NewsDetailEntity extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private boolean like_status;

        /**
         * Returns false when the key is missing. getBody itself returns null when the whole body
         * is missing.
         */
        public boolean getLike_status() {
            return like_status;
        }
    }
}
