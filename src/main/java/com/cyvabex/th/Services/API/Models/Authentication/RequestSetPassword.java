/*
 * Holds the four values of a password-change request; it has setters but no getters, and the empty
 * constructor leaves every field null until a setter fills it.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestSetPassword {
    String email;
    String accessKey;
    String currentPassword;
    String newPassword;

    public RequestSetPassword() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
