/*
 * A Gson-mapped, serializable user profile. Each field is read from its camelCase JSON name or
 * from a listed alternate, usually the PascalCase form, and is read back through getters. Setters
 * exist only for birth date, newsletter opt-in, privacy policy acceptance and its timestamp. The
 * other fields have no setter declared here.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class User implements Serializable {

    /**
     * Also accepts "id" or "Id", and getId returns this value. It is kept apart from uid and
     * userId, which each have their own field and getter.
     */
    @SerializedName( value = "documentId", alternate = {"id", "Id"})
    String documentId;
    @SerializedName( value = "firstName", alternate = "FirstName")
    String firstName;
    @SerializedName( value = "lastName", alternate = "LastName")
    String lastName;
    @SerializedName( value = "uid", alternate = "UID")
    String uid;
    @SerializedName( value = "cyvabexId", alternate = "CyvabexId")
    String cyvabexId;
    @SerializedName( value = "email", alternate = "Email")
    String email;
    @SerializedName( value = "phone", alternate = "Phone")
    String phone;
    @SerializedName( value = "homePhone", alternate = "HomePhone")
    String homePhone;
    @SerializedName( value = "gender", alternate = "Gender")
    String gender;
    @SerializedName( value = "userId", alternate = "UserId")
    String userId;
    @SerializedName( value = "birthDate", alternate = "BirthDate")
    String birthDate;
    /**
     * Also accepts the spelling "localDefault". No getter for this field is declared here.
     */
    @SerializedName( value = "localeDefault", alternate = {"localDefault", "LocaleDefault"})
    String localeDefault;
    /**
     * Boolean wrappers are used, so a key missing from the JSON leaves null, which differs from an
     * explicit false.
     */
    @SerializedName( value = "approved", alternate = "Approved")
    Boolean approved;
    @SerializedName( value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;
    @SerializedName( value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;
    @SerializedName( value = "privacyPolicy", alternate = "PrivacyPolicy")
    Boolean privacyPolicy;
    @SerializedName( value = "privacyPolicyTimestamp", alternate = "PrivacyPolicyTimestamp")
    String privacyPolicyTimestamp;

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getHomePhone() {
        return this.homePhone;
    }

    public final String getId() {
        return this.documentId;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getStateRegistration() {
        return this.stateRegistration;
    }

    public final String getUID() {
        return this.uid;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBirthDate(String value) {
        this.birthDate = value;
    }

    public final void setNewsletterOptIn(Boolean value) {
        this.isNewsletterOptIn = value;
    }

    public final void setPrivacyPolicy(Boolean value) {
        this.privacyPolicy = value;
    }

    public final void setPrivacyPolicyTimestamp(String value) {
        this.privacyPolicyTimestamp = value;
    }
}
