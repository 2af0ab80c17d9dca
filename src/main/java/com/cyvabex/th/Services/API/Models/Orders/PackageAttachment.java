/*
 * Wraps a list of packages, each with an invoice number, a tracking number and a tracking URL, all
 * kept as strings.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;
import java.util.List;

public class PackageAttachment implements Serializable {
    List<Package> packages;

    public List<Package> getPackages() {
        return packages;
    }

    public static class Package implements Serializable {
        /**
         * Each of the three fields can be null on its own, so a package may carry an invoice
         * number without tracking data.
         */
        String invoiceNumber;
        String trackingNumber;
        String trackingUrl;

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }
    }
}
