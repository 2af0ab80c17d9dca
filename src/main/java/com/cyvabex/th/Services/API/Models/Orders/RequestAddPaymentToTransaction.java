/*
 * Payload for adding a payment to a transaction: ids, amounts, installment data, fields and the
 * target transaction, set through plain setters.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class RequestAddPaymentToTransaction {

    /**
     * paymentSystem, installments and installmentsInterestRate are primitive longs that read 0
     * until set, so an unset value looks like an explicit zero.
     */
    private long paymentSystem;

    public long getPaymentSystem() {
        return paymentSystem;
    }

    public void setPaymentSystem(long paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    private long installments;

    public long getInstallments() {
        return installments;
    }

    public void setInstallments(long installments) {
        this.installments = installments;
    }

    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    private Number value;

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

    private Number referenceValue;
    /**
     * installmentsValue has two setters. A long or int argument picks the long overload, since
     * widening is tried before boxing, and is stored as a Long. For example,
     * setInstallmentsValue(3) stores Long 3, while setInstallmentsValue(2.5) can only box to
     * Double and so goes to the Number overload.
     */
    private Number installmentsValue;

    public Number getInstallmentsValue() {
        return installmentsValue;
    }

    public void setInstallmentsValue(Number installmentsValue) {
        this.installmentsValue = installmentsValue;
    }

    public void setInstallmentsValue(long installmentsValue) {
        this.installmentsValue = installmentsValue;
    }

    /**
     * As a long, the interest rate holds whole numbers only.
     */
    private long installmentsInterestRate;

    public long getInstallmentsInterestRate() {
        return installmentsInterestRate;
    }

    public void setInstallmentsInterestRate(long installmentsInterestRate) {
        this.installmentsInterestRate = installmentsInterestRate;
    }

    private Fields fields;

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    /**
     * The transaction reference is stored as given and may be null.
     */
    private Transaction transaction;

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }


}
