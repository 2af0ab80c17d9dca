/*
 * Holds a badge record as a plain data object made of top-level fields plus four nested types:
 * BadgeColor, Promotion, Collection and GeneralValue. Every method only reads or writes one field,
 * so nothing is validated, converted or derived, and dates stay as strings. Fields have package
 * access and no initialisers, so each starts null. Some fields, such as badge and everything
 * inside Promotion, have a getter but no setter, so only code in this package or reflection can
 * fill them. The nested classes are inner (non-static) classes, so outside code must create them
 * through an enclosing Badge instance, as in badge.new Collection().
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;

import java.util.List;

public class Badge {


    /**
     * Readable only through getBadge. Promotion keeps its own separate BadgeColor field.
     */
    BadgeColor badge;
    Promotion promotion;
    String dateFrom;
    String dateTo;
    /**
     * These Boolean and Integer wrappers can be null, so unboxing getHighlight or getTotalSku into
     * a primitive throws NullPointerException when the field was never set.
     */
    Boolean highlight;
    Integer totalProducts;
    Integer totalSku;
    String type;
    String lastModifiedBy;
    /**
     * Typed as the Collection nested in ResponseCatalogues, not Badge.Collection below. Inside
     * this class the bare name Collection means the nested one.
     */
    ResponseCatalogues.Collection cyvabexData;
    /**
     * The id is an Integer here, while Badge.Collection keeps its id as a String.
     */
    Integer id;
    String name;
    Boolean searchable;

    public BadgeColor getBadge() {
        return badge;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSearchable() {
        return searchable;
    }

    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    public Boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(Boolean highlight) {
        this.highlight = highlight;
    }


    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public Integer getTotalSku() {
        return totalSku;
    }

    public void setTotalSku(Integer totalSku) {
        this.totalSku = totalSku;
    }

    public Integer getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(Integer totalProducts) {
        this.totalProducts = totalProducts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public ResponseCatalogues.Collection getCyvabexData() {
        return cyvabexData;
    }

    public void setCyvabexData(ResponseCatalogues.Collection cyvabexData) {
        this.cyvabexData = cyvabexData;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * All seven fields are Strings, including alpha and priority, so a caller that wants a number
     * must parse it. Only text has a setter.
     */
    public class BadgeColor {
        String representation;
        String alpha;
        String text;
        String priority;
        String colorName;
        String color;
        String type;

        public String getRepresentation() {
            return representation;
        }

        public String getAlpha() {
            return alpha;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPriority() {
            return priority;
        }

        public String getColorName() {
            return colorName;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Has a getter for each of its fields and no setters at all.
     */
    public class Promotion {

        String name;
        String text;
        /**
         * Each of collections, products, skus, categories and brands sits beside a Boolean flag
         * named after it. Nothing in this class reads a list and its flag together.
         */
        List<Collection> collections;
        Boolean collectionsIsInclusive;
        List<Collection> products;
        Boolean productsAreInclusive;
        List<Collection> skus;
        Boolean skusAreInclusive;
        List<Collection> categories;
        Boolean categoriesAreInclusive;
        List<Collection> brands;
        Boolean brandsAreInclusive;
        /**
         * The two discount amounts are separate Floats, and no rule ties one to the other; either
         * may be null. Float is binary, so 19.99 is stored as the nearest float, 19.9899997...,
         * not exactly.
         */
        Float percentualDiscountValue;
        Float nominalDiscountValue;
        List<Collection> listSku1BuyTogether;
        GeneralValue generalValues;
        /**
         * Kept as the raw text supplied; no parsing or time-zone handling happens here.
         */
        String beginDateUtc;
        String endDateUtc;
        Boolean disableDeal;
        /**
         * isActive is read through getActive and isFeatured through getFeatured, so those getter
         * names drop the is prefix.
         */
        Boolean isActive;
        Boolean cumulative;
        Boolean isFeatured;
        BadgeColor badge;


        public String getText() {
            return text;
        }

        public Boolean getCollectionsIsInclusive() {
            return collectionsIsInclusive;
        }

        public Boolean getSkusAreInclusive() {
            return skusAreInclusive;
        }

        public Boolean getProductsAreInclusive() {
            return productsAreInclusive;
        }

        public Boolean getCategoriesAreInclusive() {
            return categoriesAreInclusive;
        }

        public Boolean getBrandsAreInclusive() {
            return brandsAreInclusive;
        }

        public String getName() {
            return name;
        }

        public List<Collection> getSkus() {
            return skus;
        }


        public List<Collection> getBrands() {
            return brands;
        }

        public List<Collection> getCategories() {
            return categories;
        }

        public BadgeColor getBadge() {
            return badge;
        }

        public List<Collection> getCollections() {
            return collections;
        }

        public List<Collection> getListSku1BuyTogether() {
            return listSku1BuyTogether;
        }

        public List<Collection> getProducts() {
            return products;
        }


        public Boolean getActive() {
            return isActive;
        }

        public Boolean getFeatured() {
            return isFeatured;
        }

        public Boolean getDisableDeal() {
            return disableDeal;
        }

        public Boolean getCumulative() {
            return cumulative;
        }

        public Float getNominalDiscountValue() {
            return nominalDiscountValue;
        }

        public Float getPercentualDiscountValue() {
            return percentualDiscountValue;
        }

        public String getBeginDateUtc() {
            return beginDateUtc;
        }

        public String getEndDateUtc() {
            return endDateUtc;
        }

        public GeneralValue getGeneralValues() {
            return generalValues;
        }
    }

    /**
     * Holds an id and a name, both Strings, with getters only. It is the element type of every
     * list in Promotion.
     */
    public class Collection {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Wraps a single String named badge, unlike the BadgeColor object that Badge and Promotion
     * hold under that same name.
     */
    public class GeneralValue {
        String badge;

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }
    }
}
