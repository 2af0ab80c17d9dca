package unnamed;

import java.io.Serializable;

public class CardPaymentResponse implements Serializable {

    /**
     * Every field carries a lower-camel name plus a capitalized alternate. paymentId uses
     * "id"/"Id".
     */
    @mn7(alternate = "Installments", value = "installments")
    Integer installments;

    @mn7(alternate = "PaymentSystem", value = "paymentSystem")
    String paymentSystem;

    @mn7(alternate = "PaymentSystemName", value = "paymentSystemName")
    String paymentSystemName;

    @mn7(alternate = "LastDigits", value = "lastDigits")
    String lastDigits;

    @mn7(alternate = "FirstDigits", value = "firstDigits")
    String firstDigits;

    @mn7(alternate = "Bin", value = "bin")
    String bin;

    @mn7(alternate = "Tid", value = "tid")
    String tid;

    @mn7(alternate = "Id", value = "id")
    String paymentId;

    @mn7(alternate = "AccountId", value = "accountId")
    String accountId;

    @mn7(alternate = "ConnectorResponses", value = "connectorResponses")
    ConnectorResponseList connectorResponses;

    /**
     * Number holds either an integer or a decimal amount. Of all the fields, only value and
     * connectorResponses have getters.
     */
    @mn7(alternate = "Value", value = "value")
    Number value;

    @mn7(alternate = "ReferenceValue", value = "referenceValue")
    Number referenceValue;

    public final ConnectorResponseList getConnectorResponses() {
        return this.connectorResponses;
    }

    public final Number getValue() {
        return this.value;
    }
}
