/*
 * Holds an allCatalog flag plus six long values (brands, categories, collections, products,
 * sellers and skus). Each long has a boolean ...AreInclusive partner, and every field has a plain
 * getter and setter. All fields are primitives, so a fresh Scope has allCatalog false, all six
 * values 0 and all flags false.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

public class Scope {
    /**
     * Nothing here reads allCatalog together with the values below, so setting it leaves the
     * counts and flags unchanged, and the reverse.
     */
    private boolean allCatalog;
    /**
     * Stored as a single long rather than a list, unlike brands in Badge.Promotion, so no element
     * names are kept here.
     */
    private long brands;
    private boolean brandsAreInclusive;
    private long categories;
    private boolean categoriesAreInclusive;
    private long collections;
    /**
     * Named collectionsAreInclusive, while Badge.Promotion names its matching flag
     * collectionsIsInclusive, so copying between the two needs the names mapped by hand.
     */
    private boolean collectionsAreInclusive;
    private long products;
    private boolean productsAreInclusive;
    /**
     * sellers and its flag have no counterpart in Badge.Promotion.
     */
    private long sellers;
    private boolean sellersAreInclusive;
    private long skus;
    private boolean skusAreInclusive;

    public boolean getAllCatalog() {
        return allCatalog;
    }

    public void setAllCatalog(boolean value) {
        this.allCatalog = value;
    }

    public long getSkus() {
        return skus;
    }

    public void setSkus(long value) {
        this.skus = value;
    }

    public boolean getSkusAreInclusive() {
        return skusAreInclusive;
    }

    public void setSkusAreInclusive(boolean value) {
        this.skusAreInclusive = value;
    }

    public long getProducts() {
        return products;
    }

    public void setProducts(long value) {
        this.products = value;
    }

    public boolean getProductsAreInclusive() {
        return productsAreInclusive;
    }

    public void setProductsAreInclusive(boolean value) {
        this.productsAreInclusive = value;
    }

    public long getCollections() {
        return collections;
    }

    public void setCollections(long value) {
        this.collections = value;
    }

    public boolean getCollectionsAreInclusive() {
        return collectionsAreInclusive;
    }

    public void setCollectionsAreInclusive(boolean value) {
        this.collectionsAreInclusive = value;
    }

    public long getCategories() {
        return categories;
    }

    public void setCategories(long value) {
        this.categories = value;
    }

    public boolean getCategoriesAreInclusive() {
        return categoriesAreInclusive;
    }

    public void setCategoriesAreInclusive(boolean value) {
        this.categoriesAreInclusive = value;
    }

    public long getBrands() {
        return brands;
    }

    public void setBrands(long value) {
        this.brands = value;
    }

    public boolean getBrandsAreInclusive() {
        return brandsAreInclusive;
    }

    public void setBrandsAreInclusive(boolean value) {
        this.brandsAreInclusive = value;
    }

    public long getSellers() {
        return sellers;
    }

    public void setSellers(long value) {
        this.sellers = value;
    }

    public boolean getSellersAreInclusive() {
        return sellersAreInclusive;
    }

    public void setSellersAreInclusive(boolean value) {
        this.sellersAreInclusive = value;
    }
}
