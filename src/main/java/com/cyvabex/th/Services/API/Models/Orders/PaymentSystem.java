/*
 * Describes one payment method with a numeric id, names, flags and untyped validator, description
 * and available-payments data, all behind plain getters and setters.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class PaymentSystem {

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Object getValidator() {
        return validator;
    }

    public void setValidator(Object validator) {
        this.validator = validator;
    }

    public String getStringId() {
        return stringId;
    }

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Boolean getRequiresDocument() {
        return requiresDocument;
    }

    public void setRequiresDocument(Boolean requiresDocument) {
        this.requiresDocument = requiresDocument;
    }

    /**
     * The accessors are named getCustom and setCustom, but they read and write the isCustom field.
     */
    public Boolean getCustom() {
        return isCustom;
    }

    public void setCustom(Boolean custom) {
        isCustom = custom;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Boolean getRequiresAuthentication() {
        return requiresAuthentication;
    }

    public void setRequiresAuthentication(Boolean requiresAuthentication) {
        this.requiresAuthentication = requiresAuthentication;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Object getAvailablePayments() {
        return availablePayments;
    }

    public void setAvailablePayments(Object availablePayments) {
        this.availablePayments = availablePayments;
    }

    /**
     * The Integer id and the String stringId below are separate fields with no link between them,
     * so both must be set if both are used.
     */
    Integer id;
    String name;
    String groupName;
    /**
     * validator, description and availablePayments are untyped, so callers must check their
     * runtime types before casting.
     */
    Object validator;
    String stringId;
    String template;
    /**
     * The Boolean flags read null until set, which differs from false when unboxed or compared.
     */
    Boolean requiresDocument;
    Boolean isCustom;
    Object description;
    Boolean requiresAuthentication;
    /**
     * dueDate is a raw string with no parsing.
     */
    String dueDate;
    Object availablePayments;
}
