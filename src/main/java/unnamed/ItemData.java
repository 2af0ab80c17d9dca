/*
 * Gson-mapped product or cart item in which each field takes a JSON key or one alternate spelling.
 * A few getters fill in defaults, and setters let callers record selection, quantity and
 * stock-message state after parsing. Being Serializable, the object can be written out together
 * with what it references.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ItemData implements Serializable {
    /**
     * Number lets the JSON value be integral or decimal; callers choose the conversion.
     */
    @SerializedName(alternate = {"Price"}, value = "price")
    private Number price;

    @SerializedName(alternate = {"AdditionalInfo"}, value = "additionalInfo")
    private AdditionalInfo additionalInfo;

    @SerializedName(alternate = {"Attachments"}, value = "attachments")
    private List<Attachment> attachments;

    @SerializedName(alternate = {"ComplementName"}, value = "complementName")
    private String complementName;

    @SerializedName(alternate = {"Ean"}, value = "ean")
    private String ean;

    @SerializedName(alternate = {"EstimatedDateArrival"}, value = "estimatedDateArrival")
    private Object estimatedDateArrival;

    @SerializedName(alternate = {"ImageUrl"}, value = "imageUrl")
    private String imageUrl;

    @SerializedName(alternate = {"Images"}, value = "images")
    private List<ProductImage> images;

    /**
     * Holds the same type nested, so an item can carry child items parsed by these same rules.
     */
    @SerializedName(alternate = {"Items"}, value = "items")
    private List<ItemData> items;

    /**
     * Primitive flags read false when the key is missing, while Boolean fields such as isSelected
     * stay null.
     */
    @SerializedName(alternate = {"IsGift"}, value = "isGift")
    private boolean isGift;

    @SerializedName(alternate = {"IsKit"}, value = "isKit")
    private boolean isKit;

    @SerializedName(alternate = {"IsSelected"}, value = "isSelected")
    private Boolean isSelected;

    /**
     * Gson builds this class through its no-argument constructor, so these initializer defaults
     * hold whenever the JSON omits the key.
     */
    @SerializedName(alternate = {"IsSelectemItem"}, value = "isSelectemItem")
    private Boolean isSelectemItem = false;

    /**
     * Copies isSelectemItem at construction, which is false because initializers run in
     * declaration order. Later parsing of isSelectemItem does not change it.
     */
    @SerializedName(alternate = {"ShowMessageStock"}, value = "showMessageStock")
    private Boolean showMessageStock = isSelectemItem;

    @SerializedName(alternate = {"MeasurementUnit"}, value = "measurementUnit")
    private String measurementUnit;

    @SerializedName(alternate = {"ModalType"}, value = "modalType")
    private Object modalType;

    @SerializedName(alternate = {"Name"}, value = "name")
    private String name;

    @SerializedName(alternate = {"NameComplete"}, value = "nameComplete")
    private String nameComplete;

    @SerializedName(alternate = {"PriceTags"}, value = "priceTags")
    private List<Object> priceTags;

    @SerializedName(alternate = {"ProductId"}, value = "productId")
    private String productId;

    /**
     * Gson matches names case-sensitively, so "referenceID" or "ReferenceID" fills this string,
     * while "referenceId" or "ReferenceId" fills the list below.
     */
    @SerializedName(alternate = {"ReferenceID"}, value = "referenceID")
    private String referenceId;

    @SerializedName(alternate = {"Quantity"}, value = "quantity")
    private Integer quantity;

    @SerializedName(alternate = {"ReferenceId"}, value = "referenceId")
    private List<ReferenceId> referenceIds;

    @SerializedName(alternate = {"ProductClusters"}, value = "productClusters")
    private Map<String, String> productClusters;

    @SerializedName(alternate = {"ProductCategories"}, value = "productCategories")
    @NullableTypeMarker
    private ProductCategories productCategories;

    @SerializedName(alternate = {"ProductReference"}, value = "productReference")
    private String productReference;

    @SerializedName(alternate = {"ProductCategoryIds"}, value = "productCategoryIds")
    @NullableTypeMarker
    private String productCategoryIds;

    /**
     * The primary key here is "id", with "itemId" only as the alternate.
     */
    @SerializedName(alternate = {"itemId"}, value = "id")
    private String itemId;

    @SerializedName(alternate = {"Seller"}, value = "seller")
    private String seller;

    @SerializedName(alternate = {"Sellers"}, value = "sellers")
    private List<VariantPrice> sellers;

    @SerializedName(alternate = {"RefId"}, value = "refId")
    private String refId;

    @SerializedName(alternate = {"UniqueId"}, value = "uniqueId")
    private String uniqueId;

    @SerializedName(alternate = {"Videos"}, value = "videos")
    private List<Object> videos;

    @SerializedName(alternate = {"UnitMultiplier"}, value = "unitMultiplier")
    private long unitMultiplier;

    @SerializedName(alternate = {"Variations"}, value = "variations")
    private List<String> variations;

    @SerializedName(alternate = {"SelectedQuantity"}, value = "selectedQuantity")
    private Integer selectedQuantity;

    @SerializedName(alternate = {"SelectedReason"}, value = "selectedReason")
    private String selectedReason;

    /**
     * Starts at -1 unless the JSON or setLastSelected supplies another value.
     */
    @SerializedName(alternate = {"LastSelected"}, value = "lastSelected")
    private int lastSelected = -1;

    @SerializedName(alternate = {"SkuName"}, value = "skuName")
    private String skuName;

    @SerializedName(alternate = {"SellingPrice"}, value = "sellingPrice")
    private Number sellingPrice;

    /**
     * Unlike most fields, the capitalized "Talla" and "Color" are primary and the lowercase forms
     * are alternates.
     */
    @SerializedName(alternate = {"talla"}, value = "Talla")
    private List<String> talla;

    @SerializedName(alternate = {"color"}, value = "Color")
    private List<String> color;

    @SerializedName(alternate = {"Tax"}, value = "tax")
    private Number tax;

    @SerializedName(alternate = {"Availability"}, value = "availability")
    private String availability;

    /**
     * Maps the numeric JSON keys "1" and "11", or "_1" and "_11", onto named fields.
     */
    public static class ProductCategories implements Serializable {

        @SerializedName(alternate = {"_1"}, value = "1")
        @NullableTypeMarker
        private String first;

        @SerializedName(alternate = {"_11"}, value = "11")
        @NullableTypeMarker
        private String second;

        public final String getFirst() {
            return this.first;
        }

        public final String getSecond() {
            return this.second;
        }
    }

    /**
     * Reads only the first seller's offer; an empty seller list gives false.
     */
    public final boolean isFirstSellerAvailable() {
        List<VariantPrice> list = this.sellers;
        if (list.size() > 0) {
            return list.get(0).getOffer().isAvailable();
        }
        return false;
    }

    public final List<Attachment> getAttachments() {
        return this.attachments;
    }

    public final String getAvailability() {
        return this.availability;
    }

    public final List<String> getColor() {
        return this.color;
    }

    public final String getComplementName() {
        return this.complementName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final List<ProductImage> getImages() {
        return this.images;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final int getLastSelected() {
        return this.lastSelected;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameComplete() {
        return this.nameComplete;
    }

    public final Number getPrice() {
        return this.price;
    }

    public final ProductCategories getProductCategories() {
        return this.productCategories;
    }

    public final String getProductCategoryIds() {
        return this.productCategoryIds;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductReference() {
        return this.productReference;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getRefId() {
        return this.refId;
    }

    public final List<ReferenceId> getReferenceIds() {
        return this.referenceIds;
    }

    public final Boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Falls back to 1 when no quantity has been selected.
     */
    public final Integer getSelectedQuantity() {
        Integer num = this.selectedQuantity;
        if (num == null) {
            return 1;
        }
        return num;
    }

    /**
     * Returns an empty string rather than null when no reason is set.
     */
    public final String getSelectedReason() {
        String str = this.selectedReason;
        return str == null ? "" : str;
    }

    public final String getSeller() {
        return this.seller;
    }

    public final List<VariantPrice> getSellers() {
        return this.sellers;
    }

    public final Number getSellingPrice() {
        return this.sellingPrice;
    }

    public final List<String> getTalla() {
        return this.talla;
    }

    public final List<String> getVariations() {
        return this.variations;
    }

    public final boolean isGift() {
        return this.isGift;
    }

    public final void setLastSelected(int i) {
        this.lastSelected = i;
    }

    public final void setQuantity(Integer num) {
        this.quantity = num;
    }

    public final void setSelected(Boolean bool) {
        this.isSelected = bool;
    }

    public final void setSelectedQuantity(Integer num) {
        this.selectedQuantity = num;
    }

    public final void setSelectedReason(String str) {
        this.selectedReason = str;
    }

    public final void setShowMessageStock(Boolean bool) {
        this.showMessageStock = bool;
    }
}
