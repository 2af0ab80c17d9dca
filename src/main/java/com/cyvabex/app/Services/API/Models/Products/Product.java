package com.cyvabex.app.Services.API.Models.Products;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ClusterMap;
import unnamed.ItemData;
import unnamed.ProductOption;
import unnamed.mn7;

/**
 * Stored through Java serialization, so every non-transient field value, including ClusterMap,
 * ItemData and ProductOption instances, must itself be serializable or writing a Product fails.
 */
public class Product implements Serializable {

    /**
     * Each annotation lists a main key plus alternate spellings; keep every listed spelling when
     * renaming a field.
     */
    @mn7(value = "productId", alternate = {"productID", "ProductId"})
    private String productId;
    @mn7(value = "productName", alternate = "ProductName")
    private String productName;

    /**
     * Starts as an empty list. The other list and map fields stay null until assigned, so callers
     * must null-check those.
     */
    @mn7(value = "Gender", alternate = "gender")
    private List<String> gender = new ArrayList<>();

    @mn7(value = "categories", alternate = "Categories")
    private List<String> categories;
    @mn7(value = "categoriesIds", alternate = {"categoriesIDS", "CategoriesIds"})
    private List<String> categoriesIds;
    @mn7(value = "Flag", alternate = {"flag", "Flags"})
    private List<String> flags;
    @mn7(value = "link", alternate = "Link")
    private String link;
    @mn7(value = "linkText", alternate = "LinkText")
    private String linkText;
    @mn7(value = "productTitle", alternate = "ProductTitle")
    private String productTitle;
    @mn7(value = "metaTagDescription", alternate = "MetaTagDescription")
    private String metaTagDescription;
    @mn7(value = "releaseDate", alternate = "ReleaseDate")
    private String releaseDate;
    @mn7(value = "clusterHighlights", alternate = "ClusterHighlights")
    private Map<String, String> clusterHighlights;
    @mn7(value = "productClusters", alternate = "ProductClusters")
    private Map<String, String> productClusters;
    @mn7(value = "searchableClusters", alternate = "SearchableClusters")
    private ClusterMap searchableClusters;
    @mn7(value = "Color", alternate = {"color", "Colors"})
    private List<String> colors;
    @mn7(value = "categoryId", alternate = {"categoryID", "CategoryId"})
    private String categoryId;
    @mn7(value = "brand", alternate = "Brand")
    private String brand;
    @mn7(value = "brandId", alternate = {"brandID", "BrandId"})
    private long brandId;
    @mn7(value = "brandImageUrl", alternate = {"brandImageURL", "BrandImageUrl"})
    private String brandImageUrl;
    @mn7(value = "productReference", alternate = "ProductReference")
    private String productReference;
    @mn7(value = "description", alternate = "Description")
    private String description;
    @mn7(value = "items", alternate = "Items")
    private List<ItemData> items;
    @mn7(value = "skuSpecifications", alternate = "SkuSpecifications")
    private List<ProductOption> skuSpecifications;
    /**
     * Null when never set, which is a separate state from false.
     */
    @mn7(value = "isLike", alternate = "IsLike")
    private Boolean isLike;
    // campos adicionales
    @mn7(value = "Género", alternate = {"Gnero", "Genero"})
    private List<String> genero = new ArrayList<>();
    @mn7(value = "Uso", alternate = "uso")
    private List<String> uso;
    @mn7(value = "Contenido Neto", alternate = "contenidoNeto")
    private List<String> contenidoNeto;
    @mn7(value = "Tipo", alternate = {"Tipo de Producto", "tipo"})
    private List<String> tipo;
    @mn7(value = "Características", alternate = "caracteristicas")
    private List<String> caracteristicas;
    @mn7(value = "Linea", alternate = "linea")
    private List<String> linea;

    /**
     * Getters hand back the stored collection itself, not a copy, so a caller's changes show up in
     * this product.
     */
    public final List getCategories() {
        return this.categories;
    }

    public final List getCategoriesIds() {
        return this.categoriesIds;
    }

    public final Map getClusterHighlights() {
        return this.clusterHighlights;
    }

    public final Map getProductClusters() {
        return this.productClusters;
    }

    public final List getColors() {
        return this.colors;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final long getBrandId() {
        return this.brandId;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    public final List getGenero() {
        return this.genero;
    }


    public final String getDescription() {
        return this.description;
    }

    public final List getFlags() {
        return this.flags;
    }

    public final List getTipo() {
        return this.tipo;
    }

    public final Boolean getIsLike() {
        return this.isLike;
    }

    public final void setIsLike(Boolean bool) {
        this.isLike = bool;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getSkuSpecifications() {
        return this.skuSpecifications;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getLinkText() {
        return this.linkText;
    }
}
