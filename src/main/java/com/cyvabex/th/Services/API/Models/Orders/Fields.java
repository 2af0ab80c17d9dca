/*
 * Carries the payment values for a request: holder name, card number, validation code, due date,
 * document, account id, callback URL, redemption code and provider. Each value can be given all at
 * once through the full constructor or one at a time through the setters. redemptionCode and
 * provider expose only setters, while every other field has both a getter and a setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class Fields {
    private String holderName;
    private String cardNumber;
    private String validationCode;
    private String dueDate;
    private String document;
    private String accountID;
    private String callbackURL;
    private String redemptionCode;
    /**
     * Both constructors assign provider after this initializer runs, so the default never survives
     * a constructor call: the no-argument constructor leaves null and the full constructor leaves
     * its argument.
     */
    private String provider= "axo_giftcard";

    /**
     * Starts every field at null, provider included, so each value the request needs must then be
     * set through its setter.
     */
    public Fields(){
        this.holderName = null;
        this.cardNumber = null;
        this.validationCode = null;
        this.dueDate = null;
        this.document = null;
        this.accountID = null;
        this.callbackURL = null;
        this.redemptionCode = null;
        this.provider=null;

    }

    /**
     * Takes all nine values in declaration order; a null argument is stored as null, and a null
     * provider does not fall back to the field default.
     */
    public Fields(String holderName, String cardNumber, String validationCode, String dueDate, String document, String accountID, String callbackURL, String redemptionCode, String provider) {
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.validationCode = validationCode;
        this.dueDate = dueDate;
        this.document = document;
        this.accountID = accountID;
        this.callbackURL = callbackURL;
        this.redemptionCode = redemptionCode;
        this.provider = provider;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    /**
     * Passing null here clears provider; no default is restored.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }
}
