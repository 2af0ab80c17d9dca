package unnamed;

import com.cyvabex.app.Services.API.Models.Products.Product;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable data holder read from JSON. Each field takes its camelCase key or any listed
 * alternate spelling. Java serialization of an instance also needs every non-null field value to
 * be serializable.
 */
public class ShelfItem implements Serializable {

    @JsonName(value = "color", alternate = {"Color"})
    String color;

    @JsonName(value = "description", alternate = {"Description"})
    String description;

    @JsonName(value = "fileType", alternate = {"FileType"})
    String fileType;

    /**
     * Besides the capitalised key, this field also accepts the snake_case and lower-cased
     * spellings.
     */
    @JsonName(value = "gifUrlFile", alternate = {"GifUrlFile", "gif_url_file", "Gifurlfile"})
    String gifUrlFile;

    @JsonName(value = "queryView", alternate = {"QueryView", "query_view", "Queryview"})
    String queryView;

    @JsonName(value = "fileUrl", alternate = {"FileUrl"})
    String fileUrl;

    @JsonName(value = "imageTypeCounter", alternate = {"ImageTypeCounter"})
    String imageTypeCounter;

    @JsonName(value = "subtitle", alternate = {"Subtitle"})
    String subtitle;

    @JsonName(value = "text", alternate = {"Text"})
    String text;

    @JsonName(value = "redirectTo", alternate = {"RedirectTo"})
    String redirectTo;

    @JsonName(value = "title", alternate = {"Title"})
    String title;

    @JsonName(value = "textColor", alternate = {"TextColor"})
    String textColor;

    @JsonName(value = "vtexProduct" , alternate = {"VtexProduct"})
    Product vtexProduct;

    /**
     * Buttons are themselves shelf items, so a shelf item can nest further items of the same
     * shape.
     */
    @JsonName(value = "buttons", alternate = {"Buttons"})
    List<ShelfItem> buttons;

    @JsonName(value = "items", alternate = {"Items"})
    List<ItemData> items;

    @JsonName(value = "products", alternate = {"Products"})
    List<Product> products;

    @JsonName(value = "clusterHighlights", alternate = {"ClusterHighlights"})
    private Map<String, String> clusterHighlights;

    @JsonName(value = "productClusters", alternate = {"ProductClusters"})
    private Map<String, String> productClusters;

    @JsonName(value = "searchableClusters", alternate = {"SearchableClusters"})
    private ClusterMap searchableClusters;

    /**
     * Starts as an empty string rather than null when nothing assigns it.
     */
    @JsonName(value = "brand", alternate = {"Brand"})
    String brand="";

    @JsonName(value = "renglon", alternate = {"Renglon"})
    String renglon;

    /**
     * Declared as Number so both whole and decimal values fit; callers must pick the conversion.
     */
    @JsonName(value = "order", alternate = {"Order"})
    Number order;

    @JsonName(value = "searchQuery", alternate = {"SearchQuery"})
    String searchQuery;

    @JsonName(value = "collectionId", alternate = {"CollectionId"})
    String collectionId;

    @JsonName(value = "productId", alternate = {"ProductId"})
    String productId;

    @JsonName(value = "productName", alternate = {"ProductName"})
    String productName;

    /**
     * Boxed, so an absent speed stays null instead of 0.
     */
    @JsonName(value = "speed", alternate = {"Speed"})
    Integer speed;

    /**
     * Primitive long: an absent value leaves 0, which cannot be told apart from an explicit 0.
     */
    @JsonName(value = "brandId", alternate = {"brandID", "BrandId"})
    private long brandId;

    @JsonName(value = "categoriesIds", alternate = {"categoriesIDS", "CategoriesIds"})
    private List<String> categoriesIds;

    @JsonName(value = "urlVideo", alternate = {"UrlVideo"})
    private String urlVideo;

    @JsonName(value = "alignContent", alternate = {"AlignContent"})
    String alignContent;

    @JsonName(value = "breadcrumb", alternate = {"Breadcrumb"})
    String breadcrumb;

    @JsonName(value = "productReference", alternate = {"ProductReference"})
    String productReference;

    @JsonName(value = "url", alternate = {"Url"})
    String url;

    @JsonName(value = "uuid", alternate = {"Uuid"})
    String uuid;

    @JsonName(value = "referenceType", alternate = {"ReferenceType"})
    String referenceType;

    /**
     * Returns the stored list itself, so changes made by callers show up in this item.
     */
    public final List getButtons() {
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

    public final List getItems() {
        return this.items;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final List getProducts() {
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
}
