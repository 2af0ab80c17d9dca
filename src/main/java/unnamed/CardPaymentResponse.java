/*
 * A Gson-mapped, Serializable record of a card payment. Each field is read from a camelCase JSON
 * key or from its PascalCase alternate, so either spelling from the server fills it. Fields
 * missing from the JSON stay null. Only the connector responses and the value have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardPaymentResponse implements Serializable {

    @SerializedName(alternate = "Installments", value = "installments")
    Integer installments;

    @SerializedName(alternate = "PaymentSystem", value = "paymentSystem")
    String paymentSystem;

    @SerializedName(alternate = "PaymentSystemName", value = "paymentSystemName")
    String paymentSystemName;

    @SerializedName(alternate = "LastDigits", value = "lastDigits")
    String lastDigits;

    @SerializedName(alternate = "FirstDigits", value = "firstDigits")
    String firstDigits;

    @SerializedName(alternate = "Bin", value = "bin")
    String bin;

    @SerializedName(alternate = "Tid", value = "tid")
    String tid;

    /**
     * Bound to the id or Id key, not to paymentId.
     */
    @SerializedName(alternate = "Id", value = "id")
    String paymentId;

    @SerializedName(alternate = "AccountId", value = "accountId")
    String accountId;

    @SerializedName(alternate = "ConnectorResponses", value = "connectorResponses")
    ConnectorResponseList connectorResponses;

    /**
     * Value and referenceValue are typed as Number, so callers convert them themselves, for
     * example with intValue or doubleValue.
     */
    @SerializedName(alternate = "Value", value = "value")
    Number value;

    @SerializedName(alternate = "ReferenceValue", value = "referenceValue")
    Number referenceValue;

    public final ConnectorResponseList getConnectorResponses() {
        return this.connectorResponses;
    }

    public final Number getValue() {
        return this.value;
    }
}
