/*
 * Payment section: the available payment systems, installment options grouped by payment system,
 * and transactions that each list payments. InstallmentOption and Transaction are static
 * Serializable nested types, and each getter returns its stored list.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.Products.Installment;

import java.io.Serializable;
import java.util.List;

public class PaymentData implements Serializable {
    List<PaymentSystem> paymentSystems;
    List<InstallmentOption> installmentOptions;
    List<Transaction> transactions;

    public List<PaymentSystem> getPaymentSystems() {
        return paymentSystems;
    }

    public List<InstallmentOption> getInstallmentOptions() {
        return installmentOptions;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public static class InstallmentOption implements Serializable {
        /**
         * paymentSystem is a plain string key, so matching an option to a PaymentSystem entry is
         * left to the caller.
         */
        String paymentSystem;
        List<Installment> installments;

        public String getPaymentSystem() {
            return paymentSystem;
        }

        public List<Installment> getInstallments() {
            return installments;
        }
    }

    public static class Transaction implements Serializable {
        List<Payment> payments;

        public List<Payment> getPayments() {
            return payments;
        }
    }
}
