/*
 * Holds one catalog product that Gson reads from JSON, filling each field from whichever of its
 * listed keys appears, and that is kept through Java serialization. Other code reads it through
 * the getters, and only the product id and the like flag can be changed afterward. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field therefore makes previously serialized products fail to load with
 * InvalidClassException.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * Stored through Java serialization, so every non-transient field value, including ClusterMap,
 * ItemData and ProductOption instances, must itself be serializable or writing a Product fails.
 */
public class Product implements Serializable {

    /**
     * Each annotation lists a main key plus alternate spellings; keep every listed spelling when
     * renaming a field.
     */
    @SerializedName(value = "productId", alternate = {"productID", "ProductId"})
    private String productId;
    /**
     * When a JSON object carries more than one of a field's listed spellings, Gson keeps the value
     * of the last one it reads, so "productName" and "ProductName" together are never merged.
     */
    @SerializedName(value = "productName", alternate = "ProductName")
    private String productName;

    /**
     * Starts as an empty list. The other list and map fields stay null until assigned, so callers
     * must null-check those.
     */
    @SerializedName(value = "Gender", alternate = "gender")
    private List<String> gender = new ArrayList<>();

    @SerializedName(value = "categories", alternate = "Categories")
    private List<String> categories;
    @SerializedName(value = "categoriesIds", alternate = {"categoriesIDS", "CategoriesIds"})
    private List<String> categoriesIds;
    /**
     * Gson writes only the main name on output, so this field writes "Flag" and colors writes
     * "Color" in capitals, while most neighbouring fields write lowercase keys.
     */
    @SerializedName(value = "Flag", alternate = {"flag", "Flags"})
    private List<String> flags;
    @SerializedName(value = "link", alternate = "Link")
    private String link;
    @SerializedName(value = "linkText", alternate = "LinkText")
    private String linkText;
    @SerializedName(value = "productTitle", alternate = "ProductTitle")
    private String productTitle;
    @SerializedName(value = "metaTagDescription", alternate = "MetaTagDescription")
    private String metaTagDescription;
    @SerializedName(value = "releaseDate", alternate = "ReleaseDate")
    private String releaseDate;
    /**
     * Each value in these maps must be a JSON string or primitive; a nested object or array under
     * any key makes Gson throw JsonSyntaxException.
     */
    @SerializedName(value = "clusterHighlights", alternate = "ClusterHighlights")
    private Map<String, String> clusterHighlights;
    @SerializedName(value = "productClusters", alternate = "ProductClusters")
    private Map<String, String> productClusters;
    @SerializedName(value = "searchableClusters", alternate = "SearchableClusters")
    private SearchableClusters searchableClusters;
    @SerializedName(value = "Color", alternate = {"color", "Colors"})
    private List<String> colors;
    @SerializedName(value = "categoryId", alternate = {"categoryID", "CategoryId"})
    private String categoryId;
    @SerializedName(value = "brand", alternate = "Brand")
    private String brand;
    /**
     * This field is a primitive, so a missing or null brand id leaves it at 0 rather than null,
     * and that 0 cannot be told apart from a real zero id.
     */
    @SerializedName(value = "brandId", alternate = {"brandID", "BrandId"})
    private long brandId;
    @SerializedName(value = "brandImageUrl", alternate = {"brandImageURL", "BrandImageUrl"})
    private String brandImageUrl;
    @SerializedName(value = "productReference", alternate = "ProductReference")
    private String productReference;
    @SerializedName(value = "description", alternate = "Description")
    private String description;
    @SerializedName(value = "items", alternate = "Items")
    private List<Item> items;
    @SerializedName(value = "skuSpecifications", alternate = "SkuSpecifications")
    private List<SkuSpecification> skuSpecifications;
    /**
     * Null when never set, which is a separate state from false.
     */
    @SerializedName(value = "isLike", alternate = "IsLike")
    private Boolean isLike;
    // campos adicionales
    @SerializedName(value = "Género", alternate = {"Gnero", "Genero"})
    private List<String> genero = new ArrayList<>();
    @SerializedName(value = "Uso", alternate = "uso")
    private List<String> uso;
    /**
     * Keys here must match exactly, including the space in "Contenido Neto" and the accented
     * letters. The source file therefore has to be compiled with its real encoding, or these names
     * silently stop matching.
     */
    @SerializedName(value = "Contenido Neto", alternate = "contenidoNeto")
    private List<String> contenidoNeto;
    @SerializedName(value = "Tipo", alternate = {"Tipo de Producto", "tipo"})
    private List<String> tipo;
    @SerializedName(value = "Características", alternate = "caracteristicas")
    private List<String> caracteristicas;
    @SerializedName(value = "Linea", alternate = "linea")
    private List<String> linea;

    /**
     * Getters hand back the stored collection itself, not a copy, so a caller's changes show up in
     * this product.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    /**
     * Getter names differ from field names here and below (getCategoriesIDS, getColor, getFlag,
     * getBrandID), so renaming a field does not rename its accessor.
     */
    public final List<String> getCategoriesIDS() {
        return this.categoriesIds;
    }

    public final Map<String, String> getClusterHighlights() {
        return this.clusterHighlights;
    }

    public final Map<String, String> getProductClusters() {
        return this.productClusters;
    }

    public final List<String> getColor() {
        return this.colors;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final long getBrandID() {
        return this.brandId;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    /**
     * Returns the genero list filled from the "Género" keys, not the separate gender list filled
     * from "Gender". The method name contains an accented letter that callers must spell exactly.
     */
    public final List<String> getGénero() {
        return this.genero;
    }


    public final String getDescription() {
        return this.description;
    }

    public final List<String> getFlag() {
        return this.flags;
    }

    public final List<String> getTipo() {
        return this.tipo;
    }

    /**
     * Returns the boxed value, so unboxing it straight into a boolean throws NullPointerException
     * when the flag was never set.
     */
    public final Boolean getLike() {
        return this.isLike;
    }

    public final void setLike(Boolean like) {
        this.isLike = like;
    }

    /**
     * Null when the JSON had no items key, so callers that loop over it must check first.
     */
    public final List<Item> getItems() {
        return this.items;
    }

    public final List<SkuSpecification> getSkuSpecifications() {
        return this.skuSpecifications;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getLinkText() {
        return this.linkText;
    }

    public final String getProductReference() {
        return this.productReference;
    }
}
