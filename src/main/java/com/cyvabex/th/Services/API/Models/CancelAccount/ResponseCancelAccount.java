/*
 * Account-cancellation result; the boxed success flag is null when unset.
 */
package com.cyvabex.th.Services.API.Models.CancelAccount;

public class ResponseCancelAccount {
    Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
