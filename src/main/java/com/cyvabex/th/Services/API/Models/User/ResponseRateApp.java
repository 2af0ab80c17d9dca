/*
 * Gson-mapped response envelope: a success flag, a message for display, an error message and a
 * ResponseDataRateApp payload, each bound to its JSON key. Any key absent from the JSON leaves its
 * field null.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;

public class ResponseRateApp {

    @SerializedName("data")
    public ResponseDataRateApp data;
    @SerializedName("messageError")
    public String messageError;
    @SerializedName("messageToDisplay")
    public String messageToDisplay;
    /**
     * Boxed, so it is null when the response lacks it, and unboxing it without a null check would
     * throw.
     */
    @SerializedName("success")
    public Boolean success;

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

    public ResponseDataRateApp getData() {
        return data;
    }

    public void setData(ResponseDataRateApp data) {
        this.data = data;
    }

}
