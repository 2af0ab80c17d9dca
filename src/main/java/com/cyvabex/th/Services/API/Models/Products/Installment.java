/*
 * Gson model of one installment plan: its count, interest rate, per-installment value, total, and
 * the payment system with its group. Each key also accepts a Pascal-case alternate on input.
 * Amounts are kept as Number, so integer and decimal values are both held unchanged. The payment
 * group is typed as the GroupName enum rather than left as a raw string.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Installment implements Serializable {
    @SerializedName(value = "count", alternate = {"Count"})
    private Integer count;

    @SerializedName(value = "interestRate", alternate = {"InterestRate"})
    private  Number interestRate;

    @SerializedName(value = "name", alternate = {"Name"})
    private  String name;

    @SerializedName(value = "numberOfInstallments", alternate = {"NumberOfInstallments"})
    private  Number numberOfInstallments;

    @SerializedName(value = "paymentSystemName", alternate = {"PaymentSystemName"})
    private  String paymentSystemName;

    @SerializedName(value = "paymentSystemGroupName", alternate = {"PaymentSystemGroupName"})
    private  GroupName paymentSystemGroupName;

    @SerializedName(value = "value",alternate = {"Value"})
    private  Number value;

    @SerializedName(value = "total",alternate = {"Total"})
    private  Number total;

    @SerializedName(value = "totalValuePlusInterestRate", alternate = {"TotalValuePlusInterestRate"})
    private  Number totalValuePlusInterestRate;

    public Number getTotal() {
        return total;
    }

    public void setTotal(Number total) {
        this.total = total;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public  Number getInterestRate() {
        return interestRate;
    }

    public  void setInterestRate(Number interestRate) {
        this.interestRate = interestRate;
    }

    public  Number getTotalValuePlusInterestRate() {
        return totalValuePlusInterestRate;
    }

    public  void setTotalValuePlusInterestRate(Number totalValuePlusInterestRate) {
        this.totalValuePlusInterestRate = totalValuePlusInterestRate;
    }

    public  Number getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public  void setNumberOfInstallments(Number numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }

    public  String getPaymentSystemName() {
        return paymentSystemName;
    }

    public  void setPaymentSystemName(String paymentSystemName) {
        this.paymentSystemName = paymentSystemName;
    }

    public  GroupName getPaymentSystemGroupName() {
        return paymentSystemGroupName;
    }

    public  void setPaymentSystemGroupName(GroupName paymentSystemGroupName) {
        this.paymentSystemGroupName = paymentSystemGroupName;
    }

    public  String getName() {
        return name;
    }

    public  void setName(String name) {
        this.name = name;
    }
}
