/*
 * Holds a connector reply made of five string values, Tid, ReturnCode, Message, nsu and acquirer,
 * each with a plain getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class ConnectorResponse {
    /**
     * Tid, ReturnCode and Message begin with a capital letter, so field-name-based JSON mapping
     * expects exactly those keys; their setters take lowercase parameters.
     */
    String Tid;
    String ReturnCode;
    String Message;
    String nsu;
    String acquirer;

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(String acquirer) {
        this.acquirer = acquirer;
    }
}
