/*
 * Holds an error reply made of untyped field data, an operation id and an Error object, each with
 * a getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class OrderError {
    /**
     * The field is capitalised, so the setter assigns it without needing this to tell it apart
     * from the parameter.
     */
    Object Fields;

    public Object getFields() {
        return Fields;
    }

    public void setFields(Object fields) {
        Fields = fields;
    }

    String operationId;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    Error error;
}
