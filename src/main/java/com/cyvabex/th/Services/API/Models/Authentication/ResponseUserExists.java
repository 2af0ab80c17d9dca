/*
 * Common result wrapper with a success flag, display and error messages and a blacklist flag;
 * APIResponse also parses HTTP error bodies into it to pick messageToDisplay.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class ResponseUserExists {
    Boolean success;
    String messageToDisplay;
    String messageError;
    /**
     * This is a boxed Boolean, so it is null when absent; its accessors drop the is prefix.
     */
    Boolean isBlackList;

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

    public Boolean getBlackList() {
        return isBlackList;
    }

    public void setBlackList(Boolean blackList) {
        isBlackList = blackList;
    }
}
