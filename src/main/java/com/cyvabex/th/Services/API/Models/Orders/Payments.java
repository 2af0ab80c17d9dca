/*
 * A payment entry whose values are all fixed through one constructor and kept in package-private
 * fields with no accessors.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class Payments {

    /**
     * The first parameter is stored in paymentSystem. Arguments are assigned as given, so null
     * wrappers and any Number subtype are kept unchanged.
     */
    public Payments(Integer paymentSytem, String paymentSystemName, String group, Integer installments, Number installmentsValue, Number value, Number referenceValue, Fields fields) {
        this.paymentSystem = paymentSytem;
        this.paymentSystemName = paymentSystemName;
        this.group = group;
        this.installments = installments;
        this.installmentsValue = installmentsValue;
        this.value = value;
        this.referenceValue = referenceValue;
        this.fields = fields;
    }

    /**
     * These fields have no getters, so only code in this package can read them directly.
     */
    Integer paymentSystem;
    String paymentSystemName;
    String group;
    Integer installments;
    Number installmentsValue;
    Number value;
    Number referenceValue;
    Fields fields;
}
