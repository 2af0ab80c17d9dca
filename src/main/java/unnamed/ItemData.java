package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Each field maps from the key in value and also accepts the key listed in alternate.
 */
public class ItemData implements Serializable {
    @JsonKey(alternate = {"Price"}, value = "price")
    private Number price;

    @JsonKey(alternate = {"AdditionalInfo"}, value = "additionalInfo")
    private AdditionalInfo additionalInfo;

    @JsonKey(alternate = {"Attachments"}, value = "attachments")
    private List<Attachment> attachments;

    @JsonKey(alternate = {"ComplementName"}, value = "complementName")
    private String complementName;

    @JsonKey(alternate = {"Ean"}, value = "ean")
    private String ean;

    @JsonKey(alternate = {"EstimatedDateArrival"}, value = "estimatedDateArrival")
    private Object estimatedDateArrival;

    @JsonKey(alternate = {"ImageUrl"}, value = "imageUrl")
    private String imageUrl;

    @JsonKey(alternate = {"Images"}, value = "images")
    private List<ProductImage> images;

    @JsonKey(alternate = {"Items"}, value = "items")
    private List<ItemData> items;

    @JsonKey(alternate = {"IsGift"}, value = "isGift")
    private boolean isGift;

    @JsonKey(alternate = {"IsKit"}, value = "isKit")
    private boolean isKit;

    @JsonKey(alternate = {"IsSelected"}, value = "isSelected")
    private Boolean isSelected;

    /**
     * Field initialisers run in order, so this must stay above showMessageStock, which copies its
     * starting value of false; declared below it, showMessageStock would start as null.
     */
    @JsonKey(alternate = {"IsSelectemItem"}, value = "isSelectemItem")
    private Boolean isSelectemItem = false;

    @JsonKey(alternate = {"ShowMessageStock"}, value = "showMessageStock")
    private Boolean showMessageStock = isSelectemItem;

    @JsonKey(alternate = {"MeasurementUnit"}, value = "measurementUnit")
    private String measurementUnit;

    @JsonKey(alternate = {"ModalType"}, value = "modalType")
    private Object modalType;

    @JsonKey(alternate = {"Name"}, value = "name")
    private String name;

    @JsonKey(alternate = {"NameComplete"}, value = "nameComplete")
    private String nameComplete;

    @JsonKey(alternate = {"PriceTags"}, value = "priceTags")
    private List<Object> priceTags;

    @JsonKey(alternate = {"ProductId"}, value = "productId")
    private String productId;

    /**
     * The key "referenceID" fills this string, while "ReferenceId" fills the list referenceIds;
     * the two keys differ only in case.
     */
    @JsonKey(alternate = {"ReferenceID"}, value = "referenceID")
    private String referenceId;

    @JsonKey(alternate = {"Quantity"}, value = "quantity")
    private Integer quantity;

    @JsonKey(alternate = {"ReferenceId"}, value = "referenceId")
    private List<ReferenceId> referenceIds;

    @JsonKey(alternate = {"ProductClusters"}, value = "productClusters")
    private Map<String, String> productClusters;

    @JsonKey(alternate = {"ProductCategories"}, value = "productCategories")
    @NullableTypeMarker
    private ProductCategories productCategories;

    @JsonKey(alternate = {"ProductReference"}, value = "productReference")
    private String productReference;

    @JsonKey(alternate = {"ProductCategoryIds"}, value = "productCategoryIds")
    @NullableTypeMarker
    private String productCategoryIds;

    /**
     * The key "id" fills itemId; "itemId" is also accepted.
     */
    @JsonKey(alternate = {"itemId"}, value = "id")
    private String itemId;

    @JsonKey(alternate = {"Seller"}, value = "seller")
    private String seller;

    @JsonKey(alternate = {"Sellers"}, value = "sellers")
    private List<VariantPrice> sellers;

    @JsonKey(alternate = {"RefId"}, value = "refId")
    private String refId;

    @JsonKey(alternate = {"UniqueId"}, value = "uniqueId")
    private String uniqueId;

    @JsonKey(alternate = {"Videos"}, value = "videos")
    private List<Object> videos;

    @JsonKey(alternate = {"UnitMultiplier"}, value = "unitMultiplier")
    private long unitMultiplier;

    @JsonKey(alternate = {"Variations"}, value = "variations")
    private List<String> variations;

    @JsonKey(alternate = {"SelectedQuantity"}, value = "selectedQuantity")
    private Integer selectedQuantity;

    @JsonKey(alternate = {"SelectedReason"}, value = "selectedReason")
    private String selectedReason;

    /**
     * Stays -1 until setLastSelected is called.
     */
    @JsonKey(alternate = {"LastSelected"}, value = "lastSelected")
    private int lastSelected = -1;

    @JsonKey(alternate = {"SkuName"}, value = "skuName")
    private String skuName;

    @JsonKey(alternate = {"SellingPrice"}, value = "sellingPrice")
    private Number sellingPrice;

    /**
     * Here value is capitalised and alternate is lower case, the reverse of the other fields; the
     * same holds for color.
     */
    @JsonKey(alternate = {"talla"}, value = "Talla")
    private List<String> talla;

    @JsonKey(alternate = {"color"}, value = "Color")
    private List<String> color;

    @JsonKey(alternate = {"Tax"}, value = "tax")
    private Number tax;

    @JsonKey(alternate = {"Availability"}, value = "availability")
    private String availability;

    public static class ProductCategories implements Serializable {

        /**
         * The keys are the numeric strings "1" and "11", with "_1" and "_11" as alternates.
         */
        @JsonKey(alternate = {"_1"}, value = "1")
        @NullableTypeMarker
        private String first;

        @JsonKey(alternate = {"_11"}, value = "11")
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
     * Expects sellers to be set. It returns false for an empty list and checks only the first
     * seller's offer.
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

    /**
     * Returns null when the key was absent and setSelected has not been called.
     */
    public final Boolean isSelected() {
        return this.isSelected;
    }

    /**
     * A missing selectedQuantity reads as 1.
     */
    public final Integer getSelectedQuantity() {
        Integer num = this.selectedQuantity;
        if (num == null) {
            return 1;
        }
        return num;
    }

    /**
     * A missing reason reads as an empty string, never null.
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
