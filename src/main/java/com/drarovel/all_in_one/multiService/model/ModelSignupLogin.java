/*
 * Gson parses the login reply into this; access_token stays null when the reply has no
 * data.access_token.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Reply of the OTP login: data.access_token.
 */
public class ModelSignupLogin {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
