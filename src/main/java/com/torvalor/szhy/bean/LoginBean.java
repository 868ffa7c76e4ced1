/*
 * Wraps the login reply; data carries the token string, read through getData().getToken().
 */
package com.torvalor.szhy.bean;

public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
