/*
 * Sign-up result that inherits success, messageToDisplay, messageError and the blacklist flag from
 * ResponseUserExists. It adds a data object holding two login flags, a User and a cookie string.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.User.User;

public class ResponseSignUp extends ResponseUserExists {
    /**
     * This field has no annotation, so it is read from the JSON key data and stays null if that
     * key is absent.
     */
    ResponseMidSignUp data;

    public ResponseMidSignUp getData() {
        return data;
    }

    public void setData(ResponseMidSignUp data) {
        this.data = data;
    }

    public static class ResponseMidSignUp {

        /**
         * The annotation repeats the field name, so the mapping is the same as it would be without
         * it.
         */
        @SerializedName("cdcLogin")
        Boolean cdcLogin;

        @SerializedName("vtexLogin")
        Boolean vtexLogin;

        User user;
        /**
         * This is a plain String with no annotation, so the JSON key must match this exact
         * spelling.
         */
        String vtexIdclientAutCookie;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getVtexIdclientAutCookie() {
            return vtexIdclientAutCookie;
        }

        public void setVtexIdclientAutCookie(String vtexIdclientAutCookie) {
            this.vtexIdclientAutCookie = vtexIdclientAutCookie;
        }

        public Boolean getCdcLogin() {
            return cdcLogin;
        }

        public void setCdcLogin(Boolean cdcLogin) {
            this.cdcLogin = cdcLogin;
        }

        public Boolean getVtexLogin() {
            return vtexLogin;
        }

        public void setVtexLogin(Boolean vtexLogin) {
            this.vtexLogin = vtexLogin;
        }
    }
}
