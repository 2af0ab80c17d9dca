/*
 * Gson model of a password update result: a success flag, a user-facing message, an error message
 * and a data payload.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

import com.google.gson.annotations.SerializedName;

public class ResponseUpdatePassword
{
    /**
     * Has the same first three fields as ResponseUserExists but does not extend it; the fields are
     * public and also have accessors.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("messageToDisplay")
    public String messageToDisplay;
    @SerializedName("messageError")
    public String messageError;
    @SerializedName("data")
    public UpdatePasswordResponseData data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public void setMessageToDisplay(String messageToDisplay) {
        this.messageToDisplay = messageToDisplay;
    }

    public String getMessageError() {
        return messageError;
    }

    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }

    public UpdatePasswordResponseData getData() {
        return data;
    }

    public void setData(UpdatePasswordResponseData data) {
        this.data = data;
    }
}
