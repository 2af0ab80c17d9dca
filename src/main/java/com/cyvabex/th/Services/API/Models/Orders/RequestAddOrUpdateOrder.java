/*
 * A request body holding the order's items plus a fixed list of order-form section names.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.util.Arrays;
import java.util.List;

public class RequestAddOrUpdateOrder {

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException, although set still works. The list has no accessor.
     */
    List<String> expectedOrderFormSections = Arrays.asList("items",
      "totalizers",
      "clientProfileData",
      "shippingData",
      "paymentData",
      "sellers",
      "messages",
      "marketingData",
      "clientPreferencesData",
      "storePreferencesData",
      "giftRegistryData",
      "ratesAndBenefitsData",
      "openTextField",
      "comercialConditionData",
      "customData");

    public List<Item> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<Item> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * Item here resolves to this package's Item, not the Products Item used in OrderDetail.
     */
    List<Item> orderItems;

}
