/*
 * Holds the profile fields sent to update a user: id, names, contacts, birth date, document and
 * corporate details, locale, gender and two flags. Callers fill it through setters, and toString
 * renders most fields on one line. document, documentType, isCorporate, corporateDocument,
 * tradeName, localeDefault and approved have no setter here, so they remain null unless filled
 * from inside the package or by deserialization.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing fields changes the default stream identity.
 */
public class RequestUpdateUser implements Serializable
{
    /**
     * value and alternate give the camelCase and capitalised JSON names for the field.
     */
    @SerializedName(value = "id", alternate = "Id")
    String id;

    /**
     * Setters are final, so subclasses cannot change them; each stores its argument unchanged,
     * with no format check on email, phone or dates.
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final void setStateRegistration(String stateRegistration) {
        this.stateRegistration = stateRegistration;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * One-way: sets the flag to true, and there is no method to clear it; until called it stays
     * null.
     */
    public final void optInNewsletter() {
        this.isNewsletterOptIn = true;
    }

    @SerializedName(value = "email", alternate = "Email")
    String email;
    @SerializedName(value = "firstName", alternate = "FirstName")
    String firstName;
    @SerializedName(value = "lastName", alternate = "LastName")
    String lastName;
    @SerializedName(value = "document", alternate = "Document")
    String document;
    @SerializedName(value = "documentType", alternate = "DocumentType")
    String documentType;
    @SerializedName(value = "homePhone", alternate = "HomePhone")
    String homePhone;
    /**
     * Boolean wrappers stay null until set, which is distinct from false.
     */
    @SerializedName(value = "isCorporate", alternate = "IsCorporate")
    Boolean isCorporate;
    @SerializedName(value = "corporateDocument", alternate = "CorporateDocument")
    String corporateDocument;
    @SerializedName(value = "tradeName", alternate = "TradeName")
    String tradeName;
    @SerializedName(value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;
    @SerializedName(value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;
    @SerializedName(value = "localeDefault", alternate = "LocaleDefault")
    String localeDefault;
    @SerializedName(value = "approved", alternate = "Approved")
    Boolean approved;
    @SerializedName(value = "gender", alternate = "Gender")
    String gender;
    @SerializedName(value = "phone", alternate = "Phone")
    String phone;
    /**
     * birthDate and phone are still written when the object is serialized with Gson, even though
     * toString leaves them out.
     */
    @SerializedName(value = "birthDate", alternate = "BirthDate")
    String birthDate;

    /**
     * phone and birthDate are absent from the output. isNewsletterOptIn is quoted while
     * isCorporate and approved are not, so an unset flag prints as isNewsletterOptIn='null' but
     * approved=null.
     */
    @Override
    public final String toString() {
        // Strings are single-quoted and nulls print as null, so the output is not JSON.
        return "{id='" + id + "', email='" + email + "', firstName='" + firstName + "', lastName='" + lastName + "', document='" + document + "', documentType='" + documentType + "', homePhone='" + homePhone + "', isCorporate=" + isCorporate + ", corporateDocument='" + corporateDocument + "', tradeName='" + tradeName + "', stateRegistration='" + stateRegistration + "', isNewsletterOptIn='" + isNewsletterOptIn + "', localeDefault='" + localeDefault + "', approved=" + approved + ", gender='" + gender + "'}";
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Unlike optInNewsletter, this accepts any Boolean, so false or null can be stored; a later
     * call replaces whatever optInNewsletter set.
     */
    public void setIsNewsletterOptIn(Boolean isNewsletterOptIn) {
        this.isNewsletterOptIn = isNewsletterOptIn;
    }
}
