/*
 * Holds the banner list under a body wrapper. Each ListsBean gives a name, an image URL, a type
 * and a rowid, all as strings.
 */
package com.torvenia.eric.model.news;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * The banners above the news: an article (type "article", rowid its id) or a web page.
 */
public class BannerEntity extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String rowid;
            private String name;
            /**
             * Matched as plain text, so a value that differs from "article" in case or spacing
             * falls outside the article case.
             */
            private String type;
            private String image_url;

            public String getRowid() {
                return rowid;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
