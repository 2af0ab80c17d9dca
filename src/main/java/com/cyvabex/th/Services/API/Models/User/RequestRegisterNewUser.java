/*
 * Holds the data for registering a new user: names, contacts, gender, password, access key,
 * document and corporate details, locale, birth dates, consent flags and a consent timestamp.
 * There are no getters, so callers fill it through setters only. Gson writes each value key on
 * output and uses the alternates only when reading. document, documentType, isCorporate,
 * corporateDocument, tradeName, localeDefault, stateRegistration, homePhone, birthdayDate and
 * birthDate have no setter, so outside the package they stay null unless filled by
 * deserialization.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Each field declares a lowerCamel key and a PascalCase alternate.
 */
public class RequestRegisterNewUser implements Serializable {
    @SerializedName(value = "gender", alternate = "Gender")
    String gender;

    @SerializedName(value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;

    /**
     * Boolean fields are boxed, so a field never set stays null rather than false.
     */
    @SerializedName(value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;

    @SerializedName(value = "approved", alternate = "Approved")
    Boolean approved;

    @SerializedName(value = "password", alternate = "Password")
    String password;

    @SerializedName(value = "accessKey", alternate = "AccessKey")
    String accessKey;

    @SerializedName(value = "isSocialNetworkOptIn", alternate = "IsSocialNetworkOptIn")
    Boolean isSocialNetworkOptIn;

    @SerializedName(value = "socialName", alternate = "SocialName")
    String socialName;

    @SerializedName(value = "document", alternate = "Document")
    String document;

    @SerializedName(value = "documentType", alternate = "DocumentType")
    String documentType;

    @SerializedName(value = "isCorporate", alternate = "IsCorporate")
    Boolean isCorporate;

    @SerializedName(value = "corporateDocument", alternate = "CorporateDocument")
    String corporateDocument;

    @SerializedName(value = "tradeName", alternate = "TradeName")
    String tradeName;

    @SerializedName(value = "localeDefault", alternate = "LocaleDefault")
    String localeDefault;

    @SerializedName(value = "cellPhone", alternate = "CellPhone")
    String cellPhone;

    /**
     * birthdayDate and birthDate are separate keys, each kept with its own alternate.
     */
    @SerializedName(value = "birthdayDate", alternate = "BirthdayDate")
    String birthdayDate;

    @SerializedName(value = "terms", alternate = "Terms")
    Boolean terms;

    @SerializedName(value = "privacyPolicy", alternate = "PrivacyPolicy")
    Boolean privacyPolicy;

    /**
     * The timestamp is held as a String; no format is enforced here.
     */
    @SerializedName(value = "privacyPolicyTimestamp", alternate = "PrivacyPolicyTimestamp")
    String privacyPolicyTimestamp;

    @SerializedName(value = "lastName", alternate = "LastName")
    String lastName;

    @SerializedName(value = "email", alternate = "Email")
    String email;

    @SerializedName(value = "phone", alternate = "Phone")
    String phone;

    @SerializedName(value = "firstName", alternate = "FirstName")
    String firstName;

    @SerializedName(value = "homePhone", alternate = "HomePhone")
    String homePhone;

    @SerializedName(value = "birthDate", alternate = "BirthDate")
    String birthDate;


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Takes a Boolean, so passing null explicitly leaves terms null rather than false.
     */
    public void setTerms(Boolean terms) {
        this.terms = terms;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stored as given; nothing ties it to password, so either can be set without the other.
     */
    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    /**
     * Setter names drop the is prefix, so setNewsletterOptIn writes isNewsletterOptIn; the JSON
     * keys still follow the annotations, not the setter names.
     */
    public void setNewsletterOptIn(Boolean isNewsletterOptIn) {
        this.isNewsletterOptIn = isNewsletterOptIn;
    }

    public void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * Nothing links the timestamp to privacyPolicy, so a caller that sets one must set the other
     * itself to keep them in step.
     */
    public void setPrivacyPolicyTimestamp(String privacyPolicyTimestamp) {
        this.privacyPolicyTimestamp = privacyPolicyTimestamp;
    }

    public void setSocialNetworkOptIn(Boolean isSocialNetworkOptIn) {
        this.isSocialNetworkOptIn = isSocialNetworkOptIn;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }
}
