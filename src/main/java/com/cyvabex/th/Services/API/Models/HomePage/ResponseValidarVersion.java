/*
 * Extends ResponseUserExists with DataForceUpdate data. The data is null if it is absent, and
 * force_update reads false if only that key is missing.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

public class ResponseValidarVersion  extends ResponseUserExists
{
    DataForceUpdate data;

    public DataForceUpdate getData() {
        return data;
    }

    public void setData(DataForceUpdate data) {
        this.data = data;
    }
}
