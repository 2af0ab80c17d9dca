/*
 * Holds one product item as Gson reads it from and writes it to JSON, plus a few fields the app
 * fills on the client, such as the chosen quantity, the selected reason, the selection flag and
 * the last selected position. Most members are getters and setters over private fields. A few
 * getters add defaults or convert types, and isActiveProduct works out availability from the first
 * seller's commercial offer. Prices are stored as Number, so any JSON numeric form fits, but they
 * are read back as Float. The nested ProductCategories and PriceTag types hold sub-objects of the
 * same payload, and all three types implement Serializable.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public  class Item implements Serializable {
    private String imageUrl;
    private String productId;
    private String refId;
    /**
     * Typed as Object, so Gson's default handling stores whatever generic JSON value appears here
     * (a map, list, string, double, boolean or null), and callers must check the runtime type
     * before using it.
     */
    private Object estimatedDateArrival;
    private String name;
    /**
     * Kept as a Number so that a missing key stays null instead of becoming 0; getSellingPrice and
     * getPrice convert these to Float on the way out.
     */
    private Number sellingPrice;
    private Number price;
    private String productReference;
    private Integer quantity;
    @Expose
    @SerializedName("productCategoryIds")
    private String productCategoryIds;
    private String uniqueId;
    private boolean isKit;
    private String nameComplete;
    private String complementName;
    @SerializedName("tax") private Number tax;
    /**
     * Generic Object like estimatedDateArrival, so its getter returns whatever JSON shape was
     * parsed.
     */
    private Object modalType;
    private boolean isGift;
    private Integer selectedQuantity;
    private String selectedReason;
    private Boolean isSelected;
    /**
     * Starts as false rather than null, so an item built through its constructor reports false
     * from getShowMessageStock until something sets it.
     */
    private Boolean showMessageStock=false;
    private String seller;
    /**
     * -1 lies below every zero-based index, so a caller can tell the initial state apart from a
     * real position until setLastSelected is called.
     */
    private int lastSelected=-1;
    /**
     * The key referenceId binds here as a list. The String field referenceID further down has no
     * annotation, so by Gson's default naming it binds only to the key referenceID; the two differ
     * only in case.
     */
    @SerializedName(value = "referenceId") private List<ReferenceID> referenceId;
    private List<PriceTag> priceTags;
    private String referenceID;
    private String measurementUnit;
    private long unitMultiplier;
    private List<String> variations;
    private List<Seller> sellers;
    @SerializedName("images") private List<Image> images;
    @SerializedName("attachments") private List<Attachments> attachments;
    /**
     * The value name is used when writing and the alternate also matches the lowercase key when
     * reading. If both keys appear in one object, Gson keeps the one it processes last.
     */
    @SerializedName(value = "Talla",alternate = "talla") private List<String> Talla;
    /**
     * Same two-key reading as Talla. There is only a getter, so the list is filled from JSON and
     * not by callers.
     */
    @SerializedName(value = "Color",alternate = "color") private List<String> Color;
    private List<Object> videos;
    private String ean;
    /**
     * Filled from either id or itemId when reading, and always written back under id.
     */
    @SerializedName(value = "id",alternate = "itemId") private String itemID;
    @Expose
    @SerializedName("productCategories")
    private ProductCategories productCategories;


//region showMessageStock
    public Boolean getShowMessageStock() {
        return showMessageStock;
    }

    public void setShowMessageStock(Boolean showMessageStock) {
        this.showMessageStock = showMessageStock;
    }
    //endregion

    //region refId
    public String getRefId() {
        return this.refId;
    }
//endregion

    //region productReference
    public String getProductReference() {
        return this.productReference;
    }

    public void setProductReference(String productReference) {
        this.productReference = productReference;
    }
    //endregion

    //region selectedQuantity
    public Integer getSelectedQuantity() {
        // A quantity that was never chosen reads as 1. For example, a fresh item returns 1, one
        // set to 3 returns 3, and calling setSelectedQuantity(null) brings back the default of 1.
        return this.selectedQuantity == null ? Integer.valueOf(1) : this.selectedQuantity;
    }

    public void setSelectedQuantity(Integer selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }
    //endregion

    //region selectedReason
    public String getSelectedReason() {
        // A null reason reads as the empty string, so callers can concatenate or compare the
        // result without checking for null.
        return this.selectedReason == null ? "" : this.selectedReason;
    }

    public void setSelectedReason(String selectedReason) {
        this.selectedReason = selectedReason;
    }
    //endregion

    //region isSelected
    public Boolean getSelected() {
        // Unlike showMessageStock this has no initial value, so it returns null until set.
        // Unboxing the result straight into a boolean would throw a NullPointerException in that
        // state.
        return this.isSelected;
    }

    public void setSelected(Boolean selected) {
        this.isSelected = selected;
    }
    //endregion

    //region priceTags
    public List<PriceTag> getPriceTags() {
        return priceTags;
    }

    public void setPriceTags(List<PriceTag> priceTags) {
        this.priceTags = priceTags;
    }
//endregion

    //region uniqueId
    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
//endregion


//    region Product Reference Seller
    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }
    //endregion


//    region Product Reference cliente
    public List<ReferenceID> getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(List<ReferenceID> referenceId) {
        this.referenceId = referenceId;
    }
    //endregion

    //region isGift
    public boolean isGift() {
        return this.isGift;
    }

    public void setGift(boolean gift) {
        this.isGift = gift;
    }
    //endregion


    //region quantity
    public Integer getQuantity() {
        // Unlike getSelectedQuantity there is no default here; it returns null when the JSON had
        // no quantity.
        return this.quantity;
    }
    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
    //endregion



    //region Tax
    public Number getTax() {
        return this.tax;
    }

    public void setTax(Number tax) {
        this.tax = tax;
    }
    //endregion



    //region productCategoryIds
    public String getProductCategoryIds() {
        return this.productCategoryIds;
    }

    public void setProductCategoryIds(String productCategoryIds) {
        this.productCategoryIds = productCategoryIds;
    }
    //endregion



//    region productCategories
    public ProductCategories getProductCategories() {
        return this.productCategories;
    }

    public void setProductCategories(ProductCategories productCategories) {
        this.productCategories = productCategories;
    }
//endregion


    //region Price
    public Float getPrice() {
        // Narrows the stored Number to float and keeps null as null. For example, a stored double
        // 1999.9 comes back as 1999.9f, and large or very precise values lose digits in the
        // narrowing.
        return this.price == null ? null : this.price.floatValue();
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public Float getSellingPrice() {
        // Same conversion as getPrice, applied to sellingPrice.
        return this.sellingPrice == null ? null : this.sellingPrice.floatValue();
    }

    public void setSellingPrice(Number sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
//endregion

//    region imageUrl
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    //endregion



    //    region isKit
    public boolean isKit() {
        // isKit/setKit and getIsKit/setIsKit further down read and write the same isKit field, so
        // a change through one pair is seen through the other.
        return this.isKit;
    }

    public void setKit(boolean kit) {
        this.isKit = kit;
    }
//endregion

    //region itemVariant ID
    public String getItemID() {
        return this.itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }
//endregion


//    region name
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
//endregion

    //    region name Complete
    public String getNameComplete() {
        return this.nameComplete;
    }

    public void setNameComplete(String nameComplete) {
        this.nameComplete = nameComplete;
    }
//endregion

    //    region Complement Name
    public String getComplementName() {
        return this.complementName;
    }

    public void setComplementName(String complementName) {
        this.complementName = complementName;
    }
//endregion

//    region EAN
    public String getEan() {
        return this.ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }
//endregion

//    region referenceID
    public String getReferenceID() {
        return this.referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }
//endregion

    //    region measurementUnit
    public String getMeasurementUnit() {
        return this.measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }
//endregion


    //    region unitMultiplier
    public long getUnitMultiplier() {
        // A primitive long, so it reads 0 when the JSON has no unitMultiplier key, rather than
        // null.
        return this.unitMultiplier;
    }

    public void setUnitMultiplier(long unitMultiplier) {
        this.unitMultiplier = unitMultiplier;
    }
//endregion


//    region modalType
    public Object getModalType() {
        return this.modalType;
    }

    public void setModalType(Object modalType) {
        this.modalType = modalType;
    }
//endregion


    //    region isKit
    public boolean getIsKit() {
        return this.isKit;
    }

    public void setIsKit(boolean isKit) {
        this.isKit = isKit;
    }
//endregion


    //region images
    public List<Image> getImages() {
        return this.images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<String> getTalla() {
        return this.Talla;
    }

    public void setTalla(List<String> Talla) {
        this.Talla = Talla;
    }
//endregion

    //    region variations
    public List<String> getVariations() {
        return this.variations;
    }

    public void setVariations(List<String> variations) {
        this.variations = variations;
    }
//endregion

    //region sellers
    public List<Seller> getSellers() {
        return this.sellers;
    }

    public void setSellers(List<Seller> sellers) {
        this.sellers = sellers;
    }
//endregion

    //    region videos
    public List<Object> getVideos() {
        return this.videos;
    }

    public void setVideos(List<Object> videos) {
        this.videos = videos;
    }
//endregion

//region estimatedDateArrival
    public Object getEstimatedDateArrival() {
        return this.estimatedDateArrival;
    }

    public void setEstimatedDateArrival(Object estimatedDateArrival) {
        this.estimatedDateArrival = estimatedDateArrival;
    }
//endregion

    public List<Attachments> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachments> attachments) {
        this.attachments = attachments;
    }


    public int getLastSelected() {
        return lastSelected;
    }

    public void setLastSelected(int lastSelected) {
        this.lastSelected = lastSelected;
    }

    public List<String> getColor() {
        return Color;
    }

    /**
     * Only the first seller counts. The item is active when that seller's commercial offer reports
     * it as available, and a null or empty sellers list gives false. For example, with two sellers
     * where only the second is available, the result comes from the first.
     */
    public boolean isActiveProduct(){
        if (this.sellers != null && this.sellers.size() > 0){
            return this.sellers.get(0).getCommertialOffer().getIsAvailable();
        }else{
            return false;
        }
    }

    /**
     * Binds the keys "11" and "1" of the productCategories object to _11 and _1. Gson ignores any
     * other keys in that object when reading.
     */
    public class ProductCategories implements Serializable {
        @Expose
        @SerializedName(value = "11") private String _11;
        @Expose
        @SerializedName(value = "1") private String _1;

        public String get11() {
            return _11;
        }

        public void set11(String value) {
            this._11 = value;
        }

        public String get1() {
            return _1;
        }

        public void set1(String value) {
            this._1 = value;
        }

    }

//region prices tags
    public class PriceTag implements Serializable {
        String identifier;
        String name;
        /**
         * Boxed so that an absent key stays null; getPercentual returns it unchanged.
         */
        Boolean isPercentual;
        /**
         * rawValue and value are both returned exactly as stored, with none of the Float
         * conversion that Item's price getters apply.
         */
        Number rawValue;
        Number value;

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Number getValue() {
            return this.value;
        }

        public void setValue(Number value) {
            this.value = value;
        }

        public Number getRawValue() {
            return this.rawValue;
        }

        public void setRawValue(Number rawValue) {
            this.rawValue = rawValue;
        }

        public Boolean getPercentual() {
            return this.isPercentual;
        }

        public void setPercentual(Boolean percentual) {
            this.isPercentual = percentual;
        }

        public String getIdentifier() {
            return this.identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

    }

//endregion
}
