/*
 * Groups the installment plans offered by one payment system, with its name, group, a value and
 * the list of plans. Every field has a plain getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;
import java.util.List;

public class InstallmentOption implements Serializable {
    private  String paymentSystem;
    /**
     * Typed Object, so its contents depend on what the parser stored here.
     */
    private  Object bin;
    private  String paymentName;
    private  GroupName paymentGroupName;
    /**
     * A primitive long, so it defaults to 0 and can hold no fraction.
     */
    private  long value;
    /**
     * Holds InstallmentElement entries, not the Installment model used by CommertialOffer.
     */
    private  List<InstallmentElement> installments;

    public  String getPaymentSystem() {
        return paymentSystem;
    }

    public  void setPaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
    }

    public  Object getBin() {
        return bin;
    }

    public  void setBin(Object bin) {
        this.bin = bin;
    }

    public  String getPaymentName() {
        return paymentName;
    }

    public  void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public  GroupName getPaymentGroupName() {
        return paymentGroupName;
    }

    public  void setPaymentGroupName(GroupName paymentGroupName) {
        this.paymentGroupName = paymentGroupName;
    }

    public  long getValue() {
        return value;
    }

    public  void setValue(long value) {
        this.value = value;
    }

    public  List<InstallmentElement> getInstallments() {
        return installments;
    }

    public  void setInstallments(List<InstallmentElement> installments) {
        this.installments = installments;
    }
}
