/*
 * Holds two lists from a payment-authorization reply. The first has redirect entries, each
 * carrying one URL string. The second has authorization entries whose class declares no fields.
 * Both nested classes are inner, not static, so every instance belongs to an enclosing
 * ResponseAuthorizePayment.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.util.List;

public class ResponseAuthorizePayment {
    /**
     * Unlike its sibling, this name starts with a capital letter and has no annotation, so any
     * mapping by field name sees exactly this spelling.
     */
    List <RedirectResponse>RedirectResponseCollection;
    List <PaymentAuthorizationApp> paymentAuthorizationAppCollection;

    public List<RedirectResponse> getRedirectResponseCollection() {
        return RedirectResponseCollection;
    }

    public void setRedirectResponseCollection(List<RedirectResponse> redirectResponseCollection) {
        // The parameter differs from the field only in case, so the assignment works here without
        // this.
        RedirectResponseCollection = redirectResponseCollection;
    }

    public List<PaymentAuthorizationApp> getPaymentAuthorizationAppCollection() {
        return paymentAuthorizationAppCollection;
    }

    public void setPaymentAuthorizationAppCollection(List<PaymentAuthorizationApp> paymentAuthorizationAppCollection) {
        this.paymentAuthorizationAppCollection = paymentAuthorizationAppCollection;
    }

    /**
     * Declares no fields, so a parsed entry keeps nothing beyond its own presence in the list.
     */
    public class PaymentAuthorizationApp{
    }
    public class RedirectResponse{
        String redirectUrl;

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
