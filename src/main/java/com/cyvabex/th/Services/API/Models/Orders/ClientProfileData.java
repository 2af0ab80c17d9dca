/*
 * Client profile with an email, names, phone, stateInscription and firsEmail. Email and the two
 * names have both getters and setters. Phone, stateInscription and firsEmail can only be set.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class ClientProfileData implements Serializable {
    String email;
    String firstName;
    String lastName;
    String phone;
    String stateInscription;
    /**
     * firsEmail is a separate field from email; setting one leaves the other unchanged.
     */
    String firsEmail;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStateInscription(String stateInscription) {
        this.stateInscription = stateInscription;
    }

    public void setFirsEmail(String firsEmail) {
        this.firsEmail = firsEmail;
    }
}
