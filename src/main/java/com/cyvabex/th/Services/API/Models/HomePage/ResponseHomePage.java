/*
 * Extends ResponseUserExists with a data list of HomeBanner entries, which getData returns as
 * stored.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseHomePage extends ResponseUserExists {
    List<HomeBanner> data;

    public List<HomeBanner> getData() {
        return data;
    }
}
