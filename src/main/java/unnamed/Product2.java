/*
 * Gson-mapped, Serializable model of a catalogue item, with nested Promotion, NamedReference,
 * Badge and GeneralValues types. Each field reads from its camelCase JSON key or the capitalised
 * alternate. Every field has a reference type, so a key missing from the JSON leaves it null, and
 * the getters return the stored fields as they are.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also needs every non-transient field type to be serializable, including each
 * nested type and StoreData.
 */
public class Product2 implements Serializable {
    @SerializedName(value = "name", alternate = {"Name"})
    String name;
    @SerializedName(value = "badge", alternate = {"Badge"})
    Badge badge;
    @SerializedName(value = "promotion", alternate = {"Promotion"})
    Promotion promotion;
    /**
     * The JSON key here differs from the field name storeData.
     */
    @SerializedName(value = "cyvabexData", alternate = {"CyvabexData"})
    ResponseCatalogues.StoreData storeData;
    @SerializedName(value = "lastModifiedBy", alternate = {"LastModifiedBy"})
    String lastModifiedBy;
    /**
     * Boolean wrapper: null when the key is absent, so unboxing it directly throws
     * NullPointerException.
     */
    @SerializedName(value = "highlight", alternate = {"Highlight"})
    Boolean highlight;
    /**
     * totalProducts and totalSku are Integer counts and stay null when their key is absent.
     */
    @SerializedName(value = "totalProducts", alternate = {"TotalProducts"})
    Integer totalProducts;
    @SerializedName(value = "totalSku", alternate = {"TotalSku"})
    Integer totalSku;
    @SerializedName(value = "type", alternate = {"Type"})
    String type;
    @SerializedName(value = "searchable", alternate = {"Searchable"})
    Boolean searchable;
    /**
     * This id is an Integer, while NamedReference.id is a String.
     */
    @SerializedName(value = "id", alternate = {"Id"})
    Integer id;
    /**
     * dateFrom and dateTo are kept as raw strings; nothing here parses them.
     */
    @SerializedName(value = "dateFrom", alternate = {"DateFrom"})
    String dateFrom;
    @SerializedName(value = "dateTo", alternate = {"DateTo"})
    String dateTo;

    /**
     * Promotion details: reference lists, each paired with a Boolean flag, plus dates, discounts
     * and status flags, all Gson-mapped the same way.
     */
    public static class Promotion implements Serializable {
        @SerializedName(value = "badge", alternate = {"Badge"})
        Badge badge;
        @SerializedName(value = "name", alternate = {"Name"})
        String name;
        @SerializedName(value = "text", alternate = {"Text"})
        String text;
        @SerializedName(value = "generalValues", alternate = {"GeneralValues"})
        GeneralValues generalValues;
        /**
         * The getters for these lists return a raw List, so callers get Object elements and must
         * cast to NamedReference.
         */
        @SerializedName(value = "products", alternate = {"Products"})
        List<NamedReference> products;
        @SerializedName(value = "skus", alternate = {"Skus"})
        List<NamedReference> skus;
        /**
         * The key names contain a digit, "listSku1BuyTogether", and must match exactly apart from
         * the capitalised alternate.
         */
        @SerializedName(value = "listSku1BuyTogether", alternate = {"ListSku1BuyTogether"})
        List<NamedReference> listSku1BuyTogether;
        @SerializedName(value = "categories", alternate = {"Categories"})
        List<NamedReference> categories;
        @SerializedName(value = "brands", alternate = {"Brands"})
        List<NamedReference> brands;
        @SerializedName(value = "collections", alternate = {"Collections"})
        List<NamedReference> collections;
        /**
         * beginDateUtc and endDateUtc stay unparsed strings.
         */
        @SerializedName(value = "beginDateUtc", alternate = {"BeginDateUtc"})
        String beginDateUtc;
        @SerializedName(value = "endDateUtc", alternate = {"EndDateUtc"})
        String endDateUtc;
        @SerializedName(value = "isFeatured", alternate = {"IsFeatured"})
        Boolean isFeatured;
        @SerializedName(value = "skusAreInclusive", alternate = {"SkusAreInclusive"})
        Boolean skusAreInclusive;
        @SerializedName(value = "productsAreInclusive", alternate = {"ProductsAreInclusive"})
        Boolean productsAreInclusive;
        @SerializedName(value = "categoriesAreInclusive", alternate = {"CategoriesAreInclusive"})
        Boolean categoriesAreInclusive;
        @SerializedName(value = "brandsAreInclusive", alternate = {"BrandsAreInclusive"})
        Boolean brandsAreInclusive;
        /**
         * The key here is "collectionsIsInclusive", unlike the "...AreInclusive" keys of the other
         * flags.
         */
        @SerializedName(value = "collectionsIsInclusive", alternate = {"CollectionsIsInclusive"})
        Boolean collectionsIsInclusive;
        @SerializedName(value = "cumulative", alternate = {"Cumulative"})
        Boolean cumulative;
        /**
         * Discount values are Float wrappers and stay null when absent.
         */
        @SerializedName(value = "nominalDiscountValue", alternate = {"NominalDiscountValue"})
        Float nominalDiscountValue;
        @SerializedName(value = "percentualDiscountValue", alternate = {"PercentualDiscountValue"})
        Float percentualDiscountValue;
        @SerializedName(value = "disableDeal", alternate = {"DisableDeal"})
        Boolean disableDeal;
        @SerializedName(value = "isActive", alternate = {"IsActive"})
        Boolean isActive;

        /**
         * Returns null when isActive was absent from the JSON.
         */
        public final Boolean getIsActive() {
            return this.isActive;
        }

        public final Badge getBadge() {
            return this.badge;
        }

        public final String getBeginDateUtc() {
            return this.beginDateUtc;
        }

        /**
         * Returns the stored list itself, so changes made through it affect this Promotion.
         */
        public final List getBrands() {
            return this.brands;
        }

        public final Boolean getBrandsAreInclusive() {
            return this.brandsAreInclusive;
        }

        public final List getCategories() {
            return this.categories;
        }

        public final Boolean getCategoriesAreInclusive() {
            return this.categoriesAreInclusive;
        }

        public final List getCollections() {
            return this.collections;
        }

        public final Boolean getCollectionsIsInclusive() {
            return this.collectionsIsInclusive;
        }

        public final Boolean getCumulative() {
            return this.cumulative;
        }

        public final String getEndDateUtc() {
            return this.endDateUtc;
        }

        public final Boolean getIsFeatured() {
            return this.isFeatured;
        }

        public final GeneralValues getGeneralValues() {
            return this.generalValues;
        }

        public final List getListSku1BuyTogether() {
            return this.listSku1BuyTogether;
        }

        public final String getName() {
            return this.name;
        }

        public final Float getNominalDiscountValue() {
            return this.nominalDiscountValue;
        }

        public final Float getPercentualDiscountValue() {
            return this.percentualDiscountValue;
        }

        public final List getProducts() {
            return this.products;
        }

        public final Boolean getProductsAreInclusive() {
            return this.productsAreInclusive;
        }

        public final List getSkus() {
            return this.skus;
        }

        public final Boolean getSkusAreInclusive() {
            return this.skusAreInclusive;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Reference made of a string id and a name; only the id has a getter.
     */
    public static class NamedReference implements Serializable {
        @SerializedName(value = "id", alternate = {"Id"})
        String id;
        @SerializedName(value = "name", alternate = {"Name"})
        String name;

        public final String getId() {
            return this.id;
        }
    }

    /**
     * Badge attributes, all kept as strings, including priority and alpha.
     */
    public static class Badge implements Serializable {
        @SerializedName(value = "alpha", alternate = {"Alpha"})
        String alpha;
        @SerializedName(value = "color", alternate = {"Color"})
        String color;
        @SerializedName(value = "colorName", alternate = {"ColorName"})
        String colorName;
        @SerializedName(value = "priority", alternate = {"Priority"})
        String priority;
        @SerializedName(value = "representation", alternate = {"Representation"})
        String representation;
        @SerializedName(value = "text", alternate = {"Text"})
        String text;
        @SerializedName(value = "type", alternate = {"Type"})
        String type;

        public final String getColor() {
            return this.color;
        }

        public final String getRepresentation() {
            return this.representation;
        }

        public final String getText() {
            return this.text;
        }

        public final String getType() {
            return this.type;
        }

        /**
         * The only setter in these models; because Product2.getBadge returns the stored Badge
         * itself, text set through it changes that product's badge.
         */
        public final void setText(String str) {
            this.text = str;
        }
    }

    /**
     * Here badge is a plain String, not a Badge object.
     */
    public static class GeneralValues implements Serializable {
        @SerializedName(value = "badge", alternate = {"Badge"})
        String badge;

        public final String getBadge() {
            return this.badge;
        }
    }

    /**
     * Returns the stored Badge itself, or null when "badge" was absent.
     */
    public final Badge getBadge() {
        return this.badge;
    }

    public final Integer getId() {
        return this.id;
    }
}
