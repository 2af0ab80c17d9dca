/*
 * Holds one payment's data: ids, card digit fragments, installment count, amounts and a connector
 * response, each set and read through plain accessors with no checks.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class Payment {
    String accountId;

    public String getPaymentSystemName() {
        return paymentSystemName;
    }

    public void setPaymentSystemName(String paymentSystemName) {
        this.paymentSystemName = paymentSystemName;
    }

    String paymentSystemName;

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    String lastDigits;

    public String getFirstDigits() {
        return firstDigits;
    }

    public void setFirstDigits(String firstDigits) {
        this.firstDigits = firstDigits;
    }

    String firstDigits;

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * tid is a separate string from id and accountId; none is derived from another.
     */
    String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


    public ConnectorResponse getConnectorResponses() {
        return connectorResponses;
    }

    public void setConnectorResponses(ConnectorResponse connectorResponses) {
        this.connectorResponses = connectorResponses;
    }

    /**
     * Despite the plural name, this field holds a single ConnectorResponse, not a list.
     */
    ConnectorResponse connectorResponses;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public Integer getInstallments() {
        return installments;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    String bin;
    /**
     * installments is an Integer wrapper, so it reads null until set, and unboxing it then throws
     * a NullPointerException.
     */
    Integer installments;
    /**
     * paymentSystem is a String here, while PaymentSystem.id and Payments.paymentSystem are
     * Integers, and nothing in these models converts between them.
     */
    String paymentSystem;

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public Number getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(Number referenceValue) {
        this.referenceValue = referenceValue;
    }

    /**
     * value and referenceValue are independent Numbers; nothing keeps them equal or in any order.
     */
    Number value;
    Number referenceValue;

}
