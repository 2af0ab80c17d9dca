// Stands in for the Emarsys SDK Predict cart line (com.emarsys.predict.api.model.CartItem).
package com.emarsys.predict.api.model;

public interface CartItem {
    String getItemId();

    double getPrice();

    double getQuantity();
}
