/*
 * Holds a quiz id and its products, both read-only here; the list uses the Products package
 * Product type, not the questionnaire's own Product.
 */
package com.cyvabex.th.Services.API.Models.StyleQuestionnaire;

import com.cyvabex.th.Services.API.Models.Products.Product;

import java.util.List;

public class StyleQuiz {
    String id;
    List<Product> products;

    public String getId() {
        return id;
    }

    public List<Product> getProducts() {
        return products;
    }
}
