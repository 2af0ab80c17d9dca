/*
 * Serializable wrapper around one billing agreement id, mapped by Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingAgreement implements Serializable {
    /**
     * Gson accepts any of the three names when reading and always writes billing_agreement_id.
     */
    @SerializedName(value = "billing_agreement_id", alternate = {"BillingAgreementId", "billingAgreementId"})
    String billingAgreementId;

    public BillingAgreement(String id) {
        this.billingAgreementId = id;
    }
}
