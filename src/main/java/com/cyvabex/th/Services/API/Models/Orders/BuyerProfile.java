/*
 * Groups a buyer's profile: an id and provider, the saved card accounts and addresses, the user
 * record and a completeness flag, each reached through a plain getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.API.Models.User.User;

import java.util.List;

public class BuyerProfile {
    String userProfileId;
    String profileProvider;
    /**
     * The setters keep the list reference they are given and the getters return that same
     * reference, so changes to the list show up in this profile.
     */
    List<CardInfo> availableAccounts;
    List<Address> availableAddresses;
    User userProfile;
    /**
     * The field is isComplete but its accessors are getComplete and setComplete, so accessor-based
     * tools see a property named complete, while field-based JSON mapping uses isComplete.
     */
    Boolean isComplete;

    public String getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    public String getProfileProvider() {
        return profileProvider;
    }

    public void setProfileProvider(String profileProvider) {
        this.profileProvider = profileProvider;
    }

    public List<CardInfo> getAvailableAccounts() {
        return availableAccounts;
    }

    public void setAvailableAccounts(List<CardInfo> availableAccounts) {
        this.availableAccounts = availableAccounts;
    }

    public List<Address> getAvailableAddresses() {
        return availableAddresses;
    }

    public void setAvailableAddresses(List<Address> availableAddresses) {
        this.availableAddresses = availableAddresses;
    }

    public User getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(User userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Returns null, not false, when the flag was never set.
     */
    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }
}
