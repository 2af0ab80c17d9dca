package unnamed;

import java.io.Serializable;

/**
 * Each field's JSON key is given in value, with its accepted alternate spellings in alternate.
 * Boolean fields are boxed, so an absent value stays null rather than false.
 */
public class AddressHolder implements Serializable {

    /**
     * documentId is also matched by the short keys "id" and "Id".
     */
    @JsonName( value = "documentId", alternate = {"id", "Id"})
    String documentId;
    @JsonName( value = "firstName", alternate = "FirstName")
    String firstName;
    @JsonName( value = "lastName", alternate = "LastName")
    String lastName;
    @JsonName( value = "uid", alternate = "UID")
    String uid;
    @JsonName( value = "cyvabexId", alternate = "CyvabexId")
    String cyvabexId;
    @JsonName( value = "email", alternate = "Email")
    String email;
    @JsonName( value = "phone", alternate = "Phone")
    String phone;
    @JsonName( value = "homePhone", alternate = "HomePhone")
    String homePhone;
    @JsonName( value = "gender", alternate = "Gender")
    String gender;
    @JsonName( value = "userId", alternate = "UserId")
    String userId;
    @JsonName( value = "birthDate", alternate = "BirthDate")
    String birthDate;
    /**
     * Also matches the "localDefault" spelling, which lacks the second "e".
     */
    @JsonName( value = "localeDefault", alternate = {"localDefault", "LocaleDefault"})
    String localeDefault;
    @JsonName( value = "approved", alternate = "Approved")
    Boolean approved;
    @JsonName( value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;
    @JsonName( value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;
    @JsonName( value = "privacyPolicy", alternate = "PrivacyPolicy")
    Boolean privacyPolicy;
    @JsonName( value = "privacyPolicyTimestamp", alternate = "PrivacyPolicyTimestamp")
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

    public final String getDocumentId() {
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

    public final String getUid() {
        return this.uid;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Setters store the value as given, with no format check; null clears the field.
     */
    public final void setBirthDate(String value) {
        this.birthDate = value;
    }

    public final void setIsNewsletterOptIn(Boolean value) {
        this.isNewsletterOptIn = value;
    }

    public final void setPrivacyPolicy(Boolean value) {
        this.privacyPolicy = value;
    }

    public final void setPrivacyPolicyTimestamp(String value) {
        this.privacyPolicyTimestamp = value;
    }
}
