/*
 * Wraps a stock lookup result in the same envelope shape as ResponseCustomData, a success flag, a
 * display message and an error message, but with a ResponseDataStockO3 as its data. Each getter
 * and setter passes its field straight through.
 */
package com.cyvabex.th.Services.API.Models.O3.response;

import com.google.gson.annotations.SerializedName;

public class ResponseStockO3 {
    @SerializedName("messageError")
    public String messageError;
    @SerializedName("messageToDisplay")
    public String messageToDisplay;
    /**
     * data is null when the JSON carries no data key, so read success and the messages before
     * calling getData().getItems().
     */
    @SerializedName("data")
    public ResponseDataStockO3 data;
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

    public ResponseDataStockO3 getData() {
        return data;
    }

    public void setData(ResponseDataStockO3 data) {
        this.data = data;
    }
}
