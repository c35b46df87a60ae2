/*
 * Holds the feed's banner list: body wraps a BodyBean whose data list has one DataBean per banner.
 * No method checks type against a set of allowed values, so an unknown type string is stored
 * unchanged.
 */
package com.torvenia.eric.model.dynamic;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * Banners of the feed. type says what a click opens (star_index, dynamic, event_new, web_url,
 * exchange_url) and url is that target.
 */
public class DynamicBannerEntity extends VPModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Null when never set; callers must handle a missing list as well as an empty one.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int id;
            private String img;
            private String name;
            /**
             * type is free text, and nothing here checks that url holds the kind of target that
             * type implies.
             */
            private String type;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
