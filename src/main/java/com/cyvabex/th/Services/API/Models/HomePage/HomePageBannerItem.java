/*
 * Holds one home page banner entry as read from JSON through Gson's @SerializedName bindings.
 * Every field accepts a camelCase key plus one or more alternate spellings, such as PascalCase or
 * snake_case. Entries can nest: buttons holds further entries of this same type, while items and
 * products carry catalog data from the Products models. Only some fields have getters; the rest
 * have package-private or private access only. Implementing Serializable lets the whole tree,
 * nested buttons included, pass through Java serialization, as long as the referenced model types
 * support it too.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.SearchableClusters;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomePageBannerItem implements Serializable {

    @SerializedName(value = "color", alternate = {"Color"})
    String color;

    @SerializedName(value = "description", alternate = {"Description"})
    String description;

    @SerializedName(value = "fileType", alternate = {"FileType"})
    String fileType;

    /**
     * Four alternates cover PascalCase, snake_case and an all-lowercase-after-the-first-letter
     * spelling, so the same value lands here whichever spelling the payload uses.
     */
    @SerializedName(value = "gifUrlFile", alternate = {"GifUrlFile", "gif_url_file", "Gifurlfile"})
    String gifUrlFile;

    @SerializedName(value = "queryView", alternate = {"QueryView", "query_view", "Queryview"})
    String queryView;

    @SerializedName(value = "fileUrl", alternate = {"FileUrl"})
    String fileUrl;

    @SerializedName(value = "imageTypeCounter", alternate = {"ImageTypeCounter"})
    String imageTypeCounter;

    @SerializedName(value = "subtitle", alternate = {"Subtitle"})
    String subtitle;

    @SerializedName(value = "text", alternate = {"Text"})
    String text;

    @SerializedName(value = "redirectTo", alternate = {"RedirectTo"})
    String redirectTo;

    @SerializedName(value = "title", alternate = {"Title"})
    String title;

    @SerializedName(value = "textColor", alternate = {"TextColor"})
    String textColor;

    @SerializedName(value = "vtexProduct" , alternate = {"VtexProduct"})
    Product vtexProduct;

    /**
     * Has the same type as the enclosing class, so a banner can hold button entries that
     * themselves carry buttons; nothing here limits the depth.
     */
    @SerializedName(value = "buttons", alternate = {"Buttons"})
    List<HomePageBannerItem> buttons;

    @SerializedName(value = "items", alternate = {"Items"})
    List<Item> items;

    @SerializedName(value = "products", alternate = {"Products"})
    List<Product> products;

    /**
     * These maps and the cluster object are private and have no getter, so only code in this class
     * can read them; Gson still fills them by reflection.
     */
    @SerializedName(value = "clusterHighlights", alternate = {"ClusterHighlights"})
    private Map<String, String> clusterHighlights;

    @SerializedName(value = "productClusters", alternate = {"ProductClusters"})
    private Map<String, String> productClusters;

    @SerializedName(value = "searchableClusters", alternate = {"SearchableClusters"})
    private SearchableClusters searchableClusters;

    /**
     * Starts as an empty string, and Gson builds instances through the implicit no-argument
     * constructor. A payload without any brand key therefore leaves getBrand returning an empty
     * string rather than null.
     */
    @SerializedName(value = "brand", alternate = {"Brand"})
    String brand="";

    @SerializedName(value = "renglon", alternate = {"Renglon"})
    String renglon;

    @SerializedName(value = "order", alternate = {"Order"})
    Number order;

    @SerializedName(value = "searchQuery", alternate = {"SearchQuery"})
    String searchQuery;

    @SerializedName(value = "collectionId", alternate = {"CollectionId"})
    String collectionId;

    @SerializedName(value = "productId", alternate = {"ProductId"})
    String productId;

    @SerializedName(value = "productName", alternate = {"ProductName"})
    String productName;

    @SerializedName(value = "speed", alternate = {"Speed"})
    Integer speed;

    /**
     * A primitive long, so an entry without a brand id reads as 0 rather than null, and a JSON
     * null for this key is skipped instead of assigned.
     */
    @SerializedName(value = "brandId", alternate = {"brandID", "BrandId"})
    private long brandId;

    @SerializedName(value = "categoriesIds", alternate = {"categoriesIDS", "CategoriesIds"})
    private List<String> categoriesIds;

    @SerializedName(value = "urlVideo", alternate = {"UrlVideo"})
    private String urlVideo;

    @SerializedName(value = "alignContent", alternate = {"AlignContent"})
    String alignContent;

    @SerializedName(value = "breadcrumb", alternate = {"Breadcrumb"})
    String breadcrumb;

    @SerializedName(value = "productReference", alternate = {"ProductReference"})
    String productReference;

    @SerializedName(value = "url", alternate = {"Url"})
    String url;

    @SerializedName(value = "uuid", alternate = {"Uuid"})
    String uuid;

    @SerializedName(value = "referenceType", alternate = {"ReferenceType"})
    String referenceType;

    /**
     * Getters hand back the stored references themselves, so a caller that mutates a returned list
     * mutates this entry's own list.
     */
    public final List<HomePageBannerItem> getButtons() {
        return this.buttons;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getGifUrlFile() {
        return this.gifUrlFile;
    }

    public final String getImageTypeCounter() {
        return this.imageTypeCounter;
    }

    public final List<Item> getItems() {
        return this.items;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public final String getQueryView() {
        return this.queryView;
    }

    public final String getRedirectTo() {
        return this.redirectTo;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final Integer getSpeed() {
        return this.speed;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrlVideo() {
        return this.urlVideo;
    }

    public final Product getVtexProduct() {
        return this.vtexProduct;
    }

    /**
     * Unlike the getters above, this one and getReferenceType are not final, so a subclass may
     * override them.
     */
    public String getBrand() {
        return this.brand;
    }

    public String getReferenceType() {
        return this.referenceType;
    }
}
