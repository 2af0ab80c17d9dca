/*
 * Holds only the name of a rate or benefit identifier.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class RatesAndBenefitsIdentifier implements Serializable {
    String name;

    public String getName() {
        return name;
    }
}
