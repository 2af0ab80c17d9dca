/*
 * Gson model of a filter listing: lists of Filter entries for departments, category trees, brands
 * and price ranges, plus a specification filter group, a cyvabex group and per-group counts in
 * Summary. Each key is read in lower-camel or capitalized form. Any key missing from the JSON
 * leaves its field null.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFilters {

    /**
     * value is the name Gson writes and accepts when reading; alternate adds the capitalized
     * spelling, so either casing fills the field.
     */
    @SerializedName(value = "departments", alternate = "Departments")
    private List<Filter> departments;
    @SerializedName(value = "categoriesTrees", alternate = "CategoriesTrees")
    private List<Filter> categoriesTrees;
    @SerializedName(value = "brands", alternate = "Brands")
    private List<Filter> brands;
    @SerializedName(value = "priceRanges", alternate = "PriceRanges")
    private List<Filter> priceRanges;
    @SerializedName(value = "specificationFilters", alternate = "SpecificationFilters")
    private SpecificationFilters specificationFilters;
    /**
     * The JSON key is cyvabex, not cyvabexFilters, so the field name alone would not match.
     */
    @SerializedName(value = "cyvabex", alternate = "Cyvabex")
    private CyvabexFilters cyvabexFilters;
    /**
     * Summary holds SummaryItem counts under the same group names as these lists.
     */
    @SerializedName(value = "summary", alternate = "Summary")
    private Summary summary;

    public CyvabexFilters getCyvabexFilters() {
        return cyvabexFilters;
    }

    public void setCyvabexFilters(CyvabexFilters cyvabexFilters) {
        this.cyvabexFilters = cyvabexFilters;
    }

    public List<Filter> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Filter> departments) {
        this.departments = departments;
    }

    public List<Filter> getBrands() {
        return brands;
    }

    public void setBrands(List<Filter> brands) {
        this.brands = brands;
    }

    public SpecificationFilters getSpecificationFilters() {
        return specificationFilters;
    }

    public void setSpecificationFilters(SpecificationFilters specificationFilters) {
        this.specificationFilters = specificationFilters;
    }

    public List<Filter> getCategoriesTrees() {
        return categoriesTrees;
    }

    public void setCategoriesTrees(List<Filter> categoriesTrees) {
        this.categoriesTrees = categoriesTrees;
    }

    public List<Filter> getPriceRanges() {
        return priceRanges;
    }

    public void setPriceRanges(List<Filter> priceRanges) {
        this.priceRanges = priceRanges;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Non-static inner class holding the filters that arrive under cyvabex or Cyvabex.
     */
    public class CyvabexFilters {
        /**
         * genero here has no accented alternate; SpecificationFilters.gnero accepts more
         * spellings.
         */
        @SerializedName(value = "genero", alternate = "Genero")
        private List<Filter> genero;

        @SerializedName(value = "color", alternate = "Color")
        private List<Filter> color;

        /**
         * This is read from talla or the plural Tallas, unlike SpecificationFilters, whose
         * alternate is Talla.
         */
        @SerializedName(value = "talla", alternate = "Tallas")
        private List<Filter> talla;

        public List<Filter> getGenero() {
            return genero;
        }

        public void setGenero(List<Filter> genero) {
            this.genero = genero;
        }

        public List<Filter> getColor() {
            return color;
        }

        public void setColor(List<Filter> color) {
            this.color = color;
        }

        public List<Filter> getTalla() {
            return talla;
        }

        public void setTalla(List<Filter> talla) {
            this.talla = talla;
        }
    }
}
