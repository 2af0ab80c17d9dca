/*
 * Describes one payment option: its name, numeric id, string id, group name, template, due date
 * and flags for document, authentication and custom handling. Each private field is reached
 * through getters and setters, and several fields have two accessors with different names that
 * share one field, so a value written through one name is read back through the other. Fields with
 * no fixed shape are held as Object.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public  class PaymentSystem implements Serializable {
    private String name;
    private GroupName groupName;
    /**
     * A single field behind getID, getId, setID and setId, so all four read or write the same
     * number.
     */
    private long id;
    /**
     * Object-typed like availablePayments, so Gson's default handling stores whatever generic JSON
     * value appears here, such as a map, list, string, number or null.
     */
    private Object validator;
    private String stringID;
    /**
     * Gson's default enum handling matches constant names such as
     * CREDIT_CARD_PAYMENT_GROUP_TEMPLATE. Template.toValue and forValue, which use the hyphenated
     * strings, are not part of that default path.
     */
    private Template template;
    /**
     * Read by both getRequiresDocument and isRequiresDocument; setRequiresDocument is its only
     * setter.
     */
    private boolean requiresDocument;
    /**
     * Written by both setIsCustom and setCustom, and read by both getIsCustom and isCustom.
     */
    private boolean isCustom;
    private String description;
    /**
     * Read by both getRequiresAuthentication and isRequiresAuthentication.
     */
    private boolean requiresAuthentication;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String dueDate;
    private Object availablePayments;

    //region ID
    public long getID() {
        return this.id;
    }

    public void setID(long id) {
        this.id = id;
    }
//endregion

    //region name
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
//endregion

    //region GroupName
    public GroupName getGroupName() {
        return this.groupName;
    }

    public void setGroupName(GroupName groupName) {
        this.groupName = groupName;
    }
//endregion

    //region validator
    public Object getValidator() {
        return this.validator;
    }

    public void setValidator(Object validator) {
        this.validator = validator;
    }
//endregion

    //region stringID
    public String getStringID() {
        return this.stringID;
    }

    public void setStringID(String stringID) {
        this.stringID = stringID;
    }
//endregion

    //region template
    public Template getTemplate() {
        return this.template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }
//endregion

    //region Requires document
    public boolean getRequiresDocument() {
        return this.requiresDocument;
    }

    public void setRequiresDocument(boolean requiresDocument) {
        this.requiresDocument = requiresDocument;
    }
//endregion

    //region isCustom
    public boolean getIsCustom() {
        return this.isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }
//endregion

    //region Description
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
//endregion

    //region requires authentication
    public boolean getRequiresAuthentication() {
        return this.requiresAuthentication;
    }

    public void setRequiresAuthentication(boolean requiresAuthentication) {
        this.requiresAuthentication = requiresAuthentication;
    }
//endregion

    //region Id
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }
//endregion

//region is requeriesDocument
    public boolean isRequiresDocument() {
        return this.requiresDocument;
    }
//endregion

    //region is custom
    public boolean isCustom() {
        return this.isCustom;
    }

    public void setCustom(boolean custom) {
        this.isCustom = custom;
    }
//endregion

    //region is requireAuthentication
    public boolean isRequiresAuthentication() {
        return this.requiresAuthentication;
    }
//endregion

    //region Due date
    public String getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
//endregion

    //region available payments
    public Object getAvailablePayments() {
        return this.availablePayments;
    }

    public void setAvailablePayments(Object availablePayments) {
        this.availablePayments = availablePayments;
    }
//endregion
}
