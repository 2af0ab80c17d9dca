/*
 * Wraps the list of rate-and-benefit identifiers, stored and returned as the same reference.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.util.List;

public class RatesAndBenefitsData {

    /**
     * May be null until the setter is called.
     */
    List<RatesAndBenefitsIdentifier> rateAndBenefitsIdentifiers;

    public List<RatesAndBenefitsIdentifier> getRateAndBenefitsIdentifiers() {
        return rateAndBenefitsIdentifiers;
    }

    public void setRateAndBenefitsIdentifiers(List<RatesAndBenefitsIdentifier> rateAndBenefitsIdentifiers) {
        this.rateAndBenefitsIdentifiers = rateAndBenefitsIdentifiers;
    }
}
