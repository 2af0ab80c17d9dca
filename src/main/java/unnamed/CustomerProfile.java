package unnamed;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing fields changes the default stream identity.
 */
public class CustomerProfile implements Serializable
{
    /**
     * value and alternate give the camelCase and capitalised JSON names for the field.
     */
    @JsonName(value = "id", alternate = "Id")
    String id;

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

    @JsonName(value = "email", alternate = "Email")
    String email;
    @JsonName(value = "firstName", alternate = "FirstName")
    String firstName;
    @JsonName(value = "lastName", alternate = "LastName")
    String lastName;
    @JsonName(value = "document", alternate = "Document")
    String document;
    @JsonName(value = "documentType", alternate = "DocumentType")
    String documentType;
    @JsonName(value = "homePhone", alternate = "HomePhone")
    String homePhone;
    /**
     * Boolean wrappers stay null until set, which is distinct from false.
     */
    @JsonName(value = "isCorporate", alternate = "IsCorporate")
    Boolean isCorporate;
    @JsonName(value = "corporateDocument", alternate = "CorporateDocument")
    String corporateDocument;
    @JsonName(value = "tradeName", alternate = "TradeName")
    String tradeName;
    @JsonName(value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;
    @JsonName(value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;
    @JsonName(value = "localeDefault", alternate = "LocaleDefault")
    String localeDefault;
    @JsonName(value = "approved", alternate = "Approved")
    Boolean approved;
    @JsonName(value = "gender", alternate = "Gender")
    String gender;
    @JsonName(value = "phone", alternate = "Phone")
    String phone;
    @JsonName(value = "birthDate", alternate = "BirthDate")
    String birthDate;

    @Override
    public final String toString() {
        // Strings are single-quoted and nulls print as null, so the output is not JSON.
        return "{id='" + id + "', email='" + email + "', firstName='" + firstName + "', lastName='" + lastName + "', document='" + document + "', documentType='" + documentType + "', homePhone='" + homePhone + "', isCorporate=" + isCorporate + ", corporateDocument='" + corporateDocument + "', tradeName='" + tradeName + "', stateRegistration='" + stateRegistration + "', isNewsletterOptIn='" + isNewsletterOptIn + "', localeDefault='" + localeDefault + "', approved=" + approved + ", gender='" + gender + "'}";
    }
}
