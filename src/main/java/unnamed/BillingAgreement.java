package unnamed;

import java.io.Serializable;

public class BillingAgreement implements Serializable {
    @SerializedField(value = "billing_agreement_id", alternate = {"BillingAgreementId", "billingAgreementId"})
    String billingAgreementId;

    public BillingAgreement(String id) {
        this.billingAgreementId = id;
    }
}
