/*
 * Holds one update-check response as the BaseBean fields plus a nested DataBean of five Strings.
 * The Strings are stored and returned exactly as given, with no parsing or comparison done here.
 */
package com.torvalor.szhy.bean;

public class CheckUpdateBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must check it before reading any version
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String app_version;
        private String app_version_url;
        private String app_version_title;
        private String app_version_mess;
        /**
         * Kept as a String rather than a boolean, so any test on it is a string comparison made by
         * the caller; a null or unexpected text passes through unchanged.
         */
        private String app_mustupdate;

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_version_url() {
            return app_version_url;
        }

        public void setApp_version_url(String app_version_url) {
            this.app_version_url = app_version_url;
        }

        public String getApp_version_title() {
            return app_version_title;
        }

        public void setApp_version_title(String app_version_title) {
            this.app_version_title = app_version_title;
        }

        public String getApp_version_mess() {
            return app_version_mess;
        }

        public void setApp_version_mess(String app_version_mess) {
            this.app_version_mess = app_version_mess;
        }

        public String getApp_mustupdate() {
            return app_mustupdate;
        }

        public void setApp_mustupdate(String app_mustupdate) {
            this.app_mustupdate = app_mustupdate;
        }
    }
}
