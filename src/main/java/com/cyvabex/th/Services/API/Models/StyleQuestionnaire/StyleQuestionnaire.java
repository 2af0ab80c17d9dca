/*
 * Holds one user's quiz answers as a Gson-serializable model with a quiz id, a user id and a list
 * of product entries. Each JSON key can be read in lower- or capital-initial form. addProduct
 * turns a full Products.Product into this package's own Product type and keeps only its id and
 * like value.
 */
package com.cyvabex.th.Services.API.Models.StyleQuestionnaire;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StyleQuestionnaire implements Serializable {

    @SerializedName(alternate = {
        "QuizId"
    }, value = "quizId")
    String quizId;

    @SerializedName(alternate = {
        "UserId"
    }, value = "userId")
    String userId;

    @SerializedName(alternate = {
        "Products"
    }, value = "products")
    List<com.cyvabex.th.Services.API.Models.StyleQuestionnaire.Product> products;

    public StyleQuestionnaire() {
        // Because the list starts out empty rather than null, addProduct can be called at once
        // without a null check.
        products = new ArrayList<>();
    }

    public final void addProduct(Product product) {
        products.add(new com.cyvabex.th.Services.API.Models.StyleQuestionnaire.Product(product.getProductId(), product.getLike()));
    }

    public final void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
