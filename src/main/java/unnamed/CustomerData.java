package unnamed;

import java.io.Serializable;

/**
 * Each field declares a lowerCamel key and a PascalCase alternate.
 */
public class CustomerData implements Serializable {
    @FieldName(value = "gender", alternate = "Gender")
    String gender;

    @FieldName(value = "stateRegistration", alternate = "StateRegistration")
    String stateRegistration;

    /**
     * Boolean fields are boxed, so a field never set stays null rather than false.
     */
    @FieldName(value = "isNewsletterOptIn", alternate = "IsNewsletterOptIn")
    Boolean isNewsletterOptIn;

    @FieldName(value = "approved", alternate = "Approved")
    Boolean approved;

    @FieldName(value = "password", alternate = "Password")
    String password;

    @FieldName(value = "accessKey", alternate = "AccessKey")
    String accessKey;

    @FieldName(value = "isSocialNetworkOptIn", alternate = "IsSocialNetworkOptIn")
    Boolean isSocialNetworkOptIn;

    @FieldName(value = "socialName", alternate = "SocialName")
    String socialName;

    @FieldName(value = "document", alternate = "Document")
    String document;

    @FieldName(value = "documentType", alternate = "DocumentType")
    String documentType;

    @FieldName(value = "isCorporate", alternate = "IsCorporate")
    Boolean isCorporate;

    @FieldName(value = "corporateDocument", alternate = "CorporateDocument")
    String corporateDocument;

    @FieldName(value = "tradeName", alternate = "TradeName")
    String tradeName;

    @FieldName(value = "localeDefault", alternate = "LocaleDefault")
    String localeDefault;

    @FieldName(value = "cellPhone", alternate = "CellPhone")
    String cellPhone;

    /**
     * birthdayDate and birthDate are separate keys, each kept with its own alternate.
     */
    @FieldName(value = "birthdayDate", alternate = "BirthdayDate")
    String birthdayDate;

    @FieldName(value = "terms", alternate = "Terms")
    Boolean terms;

    @FieldName(value = "privacyPolicy", alternate = "PrivacyPolicy")
    Boolean privacyPolicy;

    /**
     * The timestamp is held as a String; no format is enforced here.
     */
    @FieldName(value = "privacyPolicyTimestamp", alternate = "PrivacyPolicyTimestamp")
    String privacyPolicyTimestamp;

    @FieldName(value = "lastName", alternate = "LastName")
    String lastName;

    @FieldName(value = "email", alternate = "Email")
    String email;

    @FieldName(value = "phone", alternate = "Phone")
    String phone;

    @FieldName(value = "firstName", alternate = "FirstName")
    String firstName;

    @FieldName(value = "homePhone", alternate = "HomePhone")
    String homePhone;

    @FieldName(value = "birthDate", alternate = "BirthDate")
    String birthDate;

}
