/*
 * Wraps one nested BodyEntity in a VPModel subclass; the body carries four strings: an app id, its
 * version, a download URL and introduction text. Nothing is validated or derived, so the body
 * stays null until setBody is called.
 */
package com.torvenia.eric.model.info;

import com.torvenia.eric.model.VPModel;

public class UpdateVersion extends VPModel{

    private BodyEntity body;

    public void setBody(BodyEntity body) {
        this.body = body;
    }

    public BodyEntity getBody() {
        return body;
    }

    /**
     * Each field is a String, including app_version, so any version comparison is left to whoever
     * reads it.
     */
    public static class BodyEntity {

        private String app_id;
        private String app_version;
        private String download_url;
        private String introduction;

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getApp_version() {
            return app_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
