/*
 * Gson model of item counts per filter group, each a SummaryItem with displayed and total counts,
 * under the same group names as ResponseFilters. Keys are read in lower-camel or capitalized form;
 * an absent key leaves its field null.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;

public class Summary {
    /**
     * This holds a SummaryItem rather than a list, so the JSON value here must be an object, not
     * an array.
     */
    @SerializedName(value = "departments", alternate = "Departments")
    private SummaryItem departments;
    @SerializedName(value = "categoriesTrees", alternate = "CategoriesTrees")
    private SummaryItem categoriesTrees;
    @SerializedName(value = "brands", alternate = "Brands")
    private SummaryItem brands;
    /**
     * The specification group below uses SummarySpecificationFilters, which has fewer groups than
     * SpecificationFilters.
     */
    @SerializedName(value = "priceRanges", alternate = "PriceRanges")
    private SummaryItem priceRanges;
    /**
     * Unlike ResponseFilters, there is no cyvabex group here, so counts for it are not read.
     */
    @SerializedName(value = "specificationFilters", alternate = "SpecificationFilters")
    private SummarySpecificationFilters specificationFilters;

    public SummaryItem getDepartments() {
        return departments;
    }

    public void setDepartments(SummaryItem departments) {
        this.departments = departments;
    }

    public SummaryItem getCategoriesTrees() {
        return categoriesTrees;
    }

    public void setCategoriesTrees(SummaryItem categoriesTrees) {
        this.categoriesTrees = categoriesTrees;
    }

    public SummaryItem getBrands() {
        return brands;
    }

    public void setBrands(SummaryItem brands) {
        this.brands = brands;
    }

    public SummaryItem getPriceRanges() {
        return priceRanges;
    }

    public void setPriceRanges(SummaryItem priceRanges) {
        this.priceRanges = priceRanges;
    }

    public SummarySpecificationFilters getSpecificationFilters() {
        return specificationFilters;
    }

    public void setSpecificationFilters(SummarySpecificationFilters specificationFilters) {
        this.specificationFilters = specificationFilters;
    }
}
