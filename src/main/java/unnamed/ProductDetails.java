/*
 * Models a product record for Gson: each field's SerializedName value is the key written on
 * output, and reading also accepts the listed alternate keys, which mostly differ only in letter
 * case. Products hold items, items hold sellers, each seller holds one commercial offer, and
 * offers lead to installment plans, payment options and delivery samples, all as nested static
 * classes. Every class is Serializable, Gson fills the private fields by reflection, and any key
 * absent from the JSON leaves its field null, since every list also starts as null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetails implements Serializable
{

    /**
     * Seller
     *
     */
    public static class Seller implements Serializable
    {
        /**
         * Seller keys are read in camelCase or PascalCase; if one JSON object carries both
         * spellings, Gson keeps whichever it reads last.
         */
        @SerializedName(alternate = {
                "SellerId"
        }, value = "sellerId")
        @Nullable
        private String sellerId;
        @SerializedName(alternate = {
                "SellerName"
        }, value = "sellerName")
        @Nullable
        private String sellerName;
        @SerializedName(alternate = {
                "AddToCartLink"
        }, value = "addToCartLink")
        @Nullable
        private String addToCartLink;
        /**
         * Boxed Boolean rather than boolean, so a missing or JSON null key stays null instead of
         * becoming false.
         */
        @SerializedName(alternate = {
                "SellerDefault"
        }, value = "sellerDefault")
        @Nullable
        private Boolean sellerDefault;
        /**
         * A single nested object, not a list; its keys are PascalCase on output, unlike this
         * class's own.
         */
        @SerializedName(alternate = {
                "CommertialOffer"
        }, value = "commertialOffer")
        @Nullable
        private CommertialOffer commertialOffer;

    }

    /**
     * SellerMerchantInstallment
     *
     */
    public static class SellerMerchantInstallment implements Serializable
    {
        /**
         * Integer fields here accept whole numbers such as 3 or 3.0 but reject a fractional value
         * such as 2.5 with a parse error.
         */
        @SerializedName(alternate = {
                "Count"
        }, value = "count")
        @Nullable
        private Integer count;
        @SerializedName(alternate = {
                "HasInterestRate"
        }, value = "hasInterestRate")
        @Nullable
        private Boolean hasInterestRate;
        /**
         * Integer here, unlike the Double interest rate in Installment, so the two classes accept
         * different JSON for the same key name.
         */
        @SerializedName(alternate = {
                "InterestRate"
        }, value = "interestRate")
        @Nullable
        private Integer interestRate;
        /**
         * Kept as a String, so a numeric JSON id is stored as its text, for example 42 becomes
         * "42".
         */
        @SerializedName(alternate = {
                "Id"
        }, value = "id")
        @Nullable
        private String id;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @Nullable
        private Integer value;
        @SerializedName(alternate = {
                "Total"
        }, value = "total")
        @Nullable
        private Integer total;

    }

    /**
     * Has no fields, so Gson skips every key of the matching JSON object; an instance carries no
     * data and only shows whether the key held a non-null object.
     */
    public static class ClusterHighlights implements Serializable
    {
    }

    /**
     * ProductClusters
     * 
     * 
     */
    public static class ProductClusters implements Serializable
    {
    	/**
    	 * Keys are the numeric strings themselves, with an underscore-prefixed form as alternate;
    	 * other keys in the object are ignored, so each new key needs its own field.
    	 */
    	@SerializedName(alternate = {
                "_243"
        }, value = "243")
        @Nullable
        private String cluster243;
    	@SerializedName(alternate = {
                "_152"
        }, value = "152")
        @Nullable
        private String cluster152;
    	@SerializedName(alternate = {
                "_137"
        }, value = "137")
        @Nullable
        private String cluster137;
    	@SerializedName(alternate = {
                "_185"
        }, value = "185")
        @Nullable
        private String cluster185;

    }

    /**
     * SearchableClusters
     * 
     * 
     */
    public static class SearchableClusters implements Serializable
    {
        /**
         * Reads the same key name as the matching field in ProductClusters, but from a separate
         * JSON object.
         */
        @SerializedName(alternate = {
                "_185"
        }, value = "185")
        @Nullable
        private String cluster185;

    }

    /**
     * RegionDeliverySla
     * 
     * 
     */
    public static class RegionDeliverySla implements Serializable
    {
        /**
         * Here the PascalCase key is primary, so output writes Region; being typed Object, it
         * keeps whatever JSON it finds as Gson's generic maps, lists, strings, Doubles or
         * booleans.
         */
        @SerializedName(alternate = {
                "region"
        }, value = "Region")
        @Nullable
        private Object region;
        /**
         * Elements are untyped for the same reason; this class has the same two fields and keys as
         * DeliverySlaSample.
         */
        @SerializedName(alternate = {
                "deliverySlaPerTypes"
        }, value = "DeliverySlaPerTypes")
        @Nullable
        private List<Object> deliverySlaPerTypes = null;

    }

    /**
     * PaymentSystem
     * 
     * 
     */
    public static class PaymentSystem implements Serializable
    {
        @SerializedName(alternate = {
                "Name"
        }, value = "name")
        @Nullable
        private String name;
        @SerializedName(alternate = {
                "GroupName"
        }, value = "groupName")
        @Nullable
        private String groupName;
        /**
         * Typed Object, so any JSON shape is kept without checking; the same holds for
         * availablePayments below.
         */
        @SerializedName(alternate = {
                "Validator"
        }, value = "validator")
        @Nullable
        private Object validator;
        /**
         * An Integer id alongside the String stringId, so both JSON keys can be present and are
         * stored separately.
         */
        @SerializedName(alternate = {
                "Id"
        }, value = "id")
        @Nullable
        private Integer id;
        @SerializedName(alternate = {
                "StringId"
        }, value = "stringId")
        @Nullable
        private String stringId;
        @SerializedName(alternate = {
                "Template"
        }, value = "template")
        @Nullable
        private String template;
        @SerializedName(alternate = {
                "RequiresDocument"
        }, value = "requiresDocument")
        @Nullable
        private Boolean requiresDocument;
        @SerializedName(alternate = {
                "IsCustom"
        }, value = "isCustom")
        @Nullable
        private Boolean isCustom;
        @SerializedName(alternate = {
                "Description"
        }, value = "description")
        @Nullable
        private String description;
        @SerializedName(alternate = {
                "RequiresAuthentication"
        }, value = "requiresAuthentication")
        @Nullable
        private Boolean requiresAuthentication;
        /**
         * Kept as raw text; Gson does no date parsing for a String field.
         */
        @SerializedName(alternate = {
                "DueDate"
        }, value = "dueDate")
        @Nullable
        private String dueDate;
        @SerializedName(alternate = {
                "AvailablePayments"
        }, value = "availablePayments")
        @Nullable
        private Object availablePayments;

    }

    /**
     * PaymentOptions
     * 
     * 
     */
    public static class PaymentOptions implements Serializable
    {
        /**
         * Holds the typed installment options and payment systems; the remaining lists use Object
         * elements, so their entries arrive as Gson's generic maps and values.
         */
        @SerializedName(alternate = {
                "InstallmentOptions"
        }, value = "installmentOptions")
        @Nullable
        private List<InstallmentOption> installmentOptions = null;
        @SerializedName(alternate = {
                "PaymentSystems"
        }, value = "paymentSystems")
        @Nullable
        private List<PaymentSystem> paymentSystems = null;
        @SerializedName(alternate = {
                "Payments"
        }, value = "payments")
        @Nullable
        private List<Object> payments = null;
        @SerializedName(alternate = {
                "GiftCards"
        }, value = "giftCards")
        @Nullable
        private List<Object> giftCards = null;
        @SerializedName(alternate = {
                "GiftCardMessages"
        }, value = "giftCardMessages")
        @Nullable
        private List<Object> giftCardMessages = null;
        @SerializedName(alternate = {
                "AvailableAccounts"
        }, value = "availableAccounts")
        @Nullable
        private List<Object> availableAccounts = null;
        @SerializedName(alternate = {
                "AvailableTokens"
        }, value = "availableTokens")
        @Nullable
        private List<Object> availableTokens = null;

    }

    /**
     * Item
     * 
     * 
     */
    public static class Item implements Serializable
    {
        @SerializedName(alternate = {
                "ItemId"
        }, value = "itemId")
        @Nullable
        private String itemId;
        @SerializedName(alternate = {
                "Name"
        }, value = "name")
        @Nullable
        private String name;
        @SerializedName(alternate = {
                "NameComplete"
        }, value = "nameComplete")
        @Nullable
        private String nameComplete;
        @SerializedName(alternate = {
                "ComplementName"
        }, value = "complementName")
        @Nullable
        private String complementName;
        @SerializedName(alternate = {
                "Ean"
        }, value = "ean")
        @Nullable
        private String ean;
        /**
         * A list of KeyValue pairs rather than a single value; a plain JSON string under this key
         * fails to parse.
         */
        @SerializedName(alternate = {
                "ReferenceId"
        }, value = "referenceId")
        @Nullable
        private List<KeyValue> referenceId = null;
        @SerializedName(alternate = {
                "MeasurementUnit"
        }, value = "measurementUnit")
        @Nullable
        private String measurementUnit;
        /**
         * Integer, so a fractional multiplier such as 0.5 fails to parse instead of being rounded.
         */
        @SerializedName(alternate = {
                "UnitMultiplier"
        }, value = "unitMultiplier")
        @Nullable
        private Integer unitMultiplier;
        /**
         * Typed Object, so a string, number or object here is accepted as it comes.
         */
        @SerializedName(alternate = {
                "ModalType"
        }, value = "modalType")
        @Nullable
        private Object modalType;
        @SerializedName(alternate = {
                "IsKit"
        }, value = "isKit")
        @Nullable
        private Boolean isKit;
        /**
         * Elements are Image, the image type declared below.
         */
        @SerializedName(alternate = {
                "Images"
        }, value = "images")
        @Nullable
        private List<Image> images = null;
        /**
         * Each seller carries its own commertialOffer, which is where offer fields such as price
         * and availableQuantity are read for this item.
         */
        @SerializedName(alternate = {
                "Sellers"
        }, value = "sellers")
        @Nullable
        private List<Seller> sellers = null;
        /**
         * Unlike the other Item fields, the PascalCase key Videos is primary here, so output
         * writes Videos while the rest of the item writes camelCase.
         */
        @SerializedName(alternate = {
                "videos"
        }, value = "Videos")
        @Nullable
        private List<Object> videos = null;
        @SerializedName(alternate = {
                "EstimatedDateArrival"
        }, value = "estimatedDateArrival")
        @Nullable
        private Object estimatedDateArrival;

    }

    /**
     * KeyValue
     *
     */
    public static class KeyValue implements Serializable
    {
        /**
         * Both keys are PascalCase on output and camelCase is accepted on input.
         */
        @SerializedName(alternate = {
                "key"
        }, value = "Key")
        @Nullable
        private String key;
        @SerializedName(alternate = {
                "value"
        }, value = "Value")
        @Nullable
        private String value;

    }

    /**
     * InstallmentSummary
     * 
     * 
     */
    public static class InstallmentSummary implements Serializable
    {
        /**
         * Mirrors SellerMerchantInstallment's count, rate, value and total fields but has no id,
         * and adds the per-merchant list below.
         */
        @SerializedName(alternate = {
                "Count"
        }, value = "count")
        @Nullable
        private Integer count;
        @SerializedName(alternate = {
                "HasInterestRate"
        }, value = "hasInterestRate")
        @Nullable
        private Boolean hasInterestRate;
        @SerializedName(alternate = {
                "InterestRate"
        }, value = "interestRate")
        @Nullable
        private Integer interestRate;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @Nullable
        private Integer value;
        @SerializedName(alternate = {
                "Total"
        }, value = "total")
        @Nullable
        private Integer total;
        /**
         * Each element is read as a SellerMerchantInstallment, which also carries an id.
         */
        @SerializedName(alternate = {
                "SellerMerchantInstallments"
        }, value = "sellerMerchantInstallments")
        @Nullable
        private List<SellerMerchantInstallment> sellerMerchantInstallments = null;

    }

    /**
     * InstallmentOption
     * 
     * 
     */
    public static class InstallmentOption implements Serializable
    {
        /**
         * Text here, not a PaymentSystem object, so a JSON object under this key fails to parse.
         */
        @SerializedName(alternate = {
                "PaymentSystem"
        }, value = "paymentSystem")
        @Nullable
        private String paymentSystem;
        /**
         * Object-typed, so null, text or numbers are all kept.
         */
        @SerializedName(alternate = {
                "Bin"
        }, value = "bin")
        @Nullable
        private Object bin;
        @SerializedName(alternate = {
                "PaymentName"
        }, value = "paymentName")
        @Nullable
        private String paymentName;
        @SerializedName(alternate = {
                "PaymentGroupName"
        }, value = "paymentGroupName")
        @Nullable
        private String paymentGroupName;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @Nullable
        private Integer value;
        /**
         * Holds InstallmentSummary entries, not the Installment class used by CommertialOffer,
         * though the key name is the same.
         */
        @SerializedName(alternate = {
                "Installments"
        }, value = "installments")
        @Nullable
        private List<InstallmentSummary> installments = null;

    }

    /**
     * Installment
     * 
     * 
     */
    public static class Installment implements Serializable
    {
        /**
         * Amounts here are Double, so fractional values parse, unlike the Integer amounts of
         * InstallmentSummary; keys are PascalCase on output.
         */
        @SerializedName(alternate = {
                "value"
        }, value = "Value")
        @Nullable
        private Double value;
        @SerializedName(alternate = {
                "interestRate"
        }, value = "InterestRate")
        @Nullable
        private Double interestRate;
        @SerializedName(alternate = {
                "totalValuePlusInterestRate"
        }, value = "TotalValuePlusInterestRate")
        @Nullable
        private Double totalValuePlusInterestRate;
        /**
         * Integer while the amounts are Double, so a value such as 3.5 here fails to parse.
         */
        @SerializedName(alternate = {
                "numberOfInstallments"
        }, value = "NumberOfInstallments")
        @Nullable
        private Integer numberOfInstallments;
        @SerializedName(alternate = {
                "paymentSystemName"
        }, value = "PaymentSystemName")
        @Nullable
        private String paymentSystemName;
        @SerializedName(alternate = {
                "paymentSystemGroupName"
        }, value = "PaymentSystemGroupName")
        @Nullable
        private String paymentSystemGroupName;
        @SerializedName(alternate = {
                "name"
        }, value = "Name")
        @Nullable
        private String name;

    }

    /**
     * Image
     * 
     * 
     */
    public static class Image implements Serializable
    {
        /**
         * All image fields are strings, including imageLastModified, which is left as text.
         */
        @SerializedName(alternate = {
                "ImageId"
        }, value = "imageId")
        @Nullable
        private String imageId;
        @SerializedName(alternate = {
                "ImageLabel"
        }, value = "imageLabel")
        @Nullable
        private String imageLabel;
        @SerializedName(alternate = {
                "ImageTag"
        }, value = "imageTag")
        @Nullable
        private String imageTag;
        @SerializedName(alternate = {
                "ImageUrl"
        }, value = "imageUrl")
        @Nullable
        private String imageUrl;
        @SerializedName(alternate = {
                "ImageText"
        }, value = "imageText")
        @Nullable
        private String imageText;
        @SerializedName(alternate = {
                "ImageLastModified"
        }, value = "imageLastModified")
        @Nullable
        private String imageLastModified;

    }

    /**
     * DeliverySlaSamplesPerRegion
     * 
     * 
     */
    public static class DeliverySlaSamplesPerRegion implements Serializable
    {
        /**
         * Only the key 0, or its alternate _0, is read; any other region keys in the same JSON
         * object are ignored.
         */
        @SerializedName(alternate = {
                "_0"
        }, value = "0")
        @Nullable
        private RegionDeliverySla region0;

    }

    /**
     * DeliverySlaSample
     *
     */
    public static class DeliverySlaSample implements Serializable
    {
        /**
         * Same shape as RegionDeliverySla, but reached through a list in CommertialOffer rather
         * than by a region key.
         */
        @SerializedName(alternate = {
                "region"
        }, value = "Region")
        @Nullable
        private Object region;
        @SerializedName(alternate = {
                "deliverySlaPerTypes"
        }, value = "DeliverySlaPerTypes")
        @Nullable
        private List<Object> deliverySlaPerTypes = null;

    }

    /**
     * CommertialOffer
     * 
     * 
     */
    public static class CommertialOffer implements Serializable
    {
        /**
         * Every key in this class is PascalCase on output, with camelCase accepted on input, the
         * reverse of most classes here.
         */
        @SerializedName(alternate = {
                "price"
        }, value = "Price")
        @Nullable
        private Double price;
        @SerializedName(alternate = {
                "listPrice"
        }, value = "ListPrice")
        @Nullable
        private Double listPrice;
        @SerializedName(alternate = {
                "priceWithoutDiscount"
        }, value = "PriceWithoutDiscount")
        @Nullable
        private Double priceWithoutDiscount;
        @SerializedName(alternate = {
                "rewardValue"
        }, value = "RewardValue")
        @Nullable
        private Double rewardValue;
        /**
         * Kept as text, so any date format in the JSON survives unchanged.
         */
        @SerializedName(alternate = {
                "priceValidUntil"
        }, value = "PriceValidUntil")
        @Nullable
        private String priceValidUntil;
        /**
         * Integer, so whole counts only; a JSON value beyond the int range fails to parse instead
         * of being truncated.
         */
        @SerializedName(alternate = {
                "availableQuantity"
        }, value = "AvailableQuantity")
        @Nullable
        private Integer availableQuantity;
        @SerializedName(alternate = {
                "isAvailable"
        }, value = "IsAvailable")
        @Nullable
        private Boolean isAvailable;
        @SerializedName(alternate = {
                "tax"
        }, value = "Tax")
        @Nullable
        private Double tax;
        @SerializedName(alternate = {
                "deliverySlaSamples"
        }, value = "DeliverySlaSamples")
        @Nullable
        private List<DeliverySlaSample> deliverySlaSamples = null;
        /**
         * Elements are Installment, with Double amounts, not the InstallmentSummary type found
         * under PaymentOptions.
         */
        @SerializedName(alternate = {
                "installments"
        }, value = "Installments")
        @Nullable
        private List<Installment> installments = null;
        /**
         * These Object lists keep each JSON element as Gson's generic value, so element shapes are
         * not checked.
         */
        @SerializedName(alternate = {
                "discountHighLight"
        }, value = "DiscountHighLight")
        @Nullable
        private List<Object> discountHighLight = null;
        @SerializedName(alternate = {
                "giftSkuIds"
        }, value = "GiftSkuIds")
        @Nullable
        private List<Object> giftSkuIds = null;
        @SerializedName(alternate = {
                "teasers"
        }, value = "Teasers")
        @Nullable
        private List<Object> teasers = null;
        @SerializedName(alternate = {
                "buyTogether"
        }, value = "BuyTogether")
        @Nullable
        private List<Object> buyTogether = null;
        @SerializedName(alternate = {
                "itemMetadataAttachment"
        }, value = "ItemMetadataAttachment")
        @Nullable
        private List<Object> itemMetadataAttachment = null;
        @SerializedName(alternate = {
                "saleChannel"
        }, value = "SaleChannel")
        @Nullable
        private Integer saleChannel;
        @SerializedName(alternate = {
                "getInfoErrorMessage"
        }, value = "GetInfoErrorMessage")
        @Nullable
        private Object getInfoErrorMessage;
        @SerializedName(alternate = {
                "cacheVersionUsedToCallCheckout"
        }, value = "CacheVersionUsedToCallCheckout")
        @Nullable
        private String cacheVersionUsedToCallCheckout;
        /**
         * A single nested PaymentOptions object; its own keys are camelCase on output.
         */
        @SerializedName(alternate = {
                "paymentOptions"
        }, value = "PaymentOptions")
        @Nullable
        private PaymentOptions paymentOptions;
        /**
         * Read into the class that looks only at key 0, so samples under other region keys are
         * dropped.
         */
        @SerializedName(alternate = {
                "deliverySlaSamplesPerRegion"
        }, value = "DeliverySlaSamplesPerRegion")
        @Nullable
        private DeliverySlaSamplesPerRegion deliverySlaSamplesPerRegion;

    }

    /**
     * Within one class no two fields may share a name, primary or alternate, or Gson rejects the
     * class when it first builds its adapter; new fields must pick unused names.
     */
    @SerializedName(alternate = {
            "ProductId"
    }, value = "productId")
    @Nullable
    private String productId;
    @SerializedName(alternate = {
            "ProductName"
    }, value = "productName")
    @Nullable
    private String productName;
    @SerializedName(alternate = {
            "Brand"
    }, value = "brand")
    @Nullable
    private String brand;
    /**
     * Integer beside the String brand; a brand id sent as quoted digits such as "12" is still
     * read, since Gson parses numeric text into Integer fields.
     */
    @SerializedName(alternate = {
            "BrandId"
    }, value = "brandId")
    @Nullable
    private Integer brandId;
    @SerializedName(alternate = {
            "ProductReference"
    }, value = "productReference")
    @Nullable
    private String productReference;
    @SerializedName(alternate = {
            "ProductReferenceCode"
    }, value = "productReferenceCode")
    @Nullable
    private String productReferenceCode;
    /**
     * Kept as text, unlike brandId, so a numeric JSON value is stored as its digits.
     */
    @SerializedName(alternate = {
            "CategoryId"
    }, value = "categoryId")
    @Nullable
    private String categoryId;
    @SerializedName(alternate = {
            "ProductTitle"
    }, value = "productTitle")
    @Nullable
    private String productTitle;
    @SerializedName(alternate = {
            "MetaTagDescription"
    }, value = "metaTagDescription")
    @Nullable
    private String metaTagDescription;
    /**
     * Stored as the raw string; no date parsing happens here.
     */
    @SerializedName(alternate = {
            "ReleaseDate"
    }, value = "releaseDate")
    @Nullable
    private String releaseDate;
    @SerializedName(alternate = {
            "ClusterHighlights"
    }, value = "clusterHighlights")
    @Nullable
    private ClusterHighlights clusterHighlights;
    @SerializedName(alternate = {
            "ProductClusters"
    }, value = "productClusters")
    @Nullable
    private ProductClusters productClusters;
    @SerializedName(alternate = {
            "SearchableClusters"
    }, value = "searchableClusters")
    @Nullable
    private SearchableClusters searchableClusters;
    /**
     * Lists of String; a JSON number element is read as its text, while an object element fails to
     * parse.
     */
    @SerializedName(alternate = {
            "Categories"
    }, value = "categories")
    @Nullable
    private List<String> categories = null;
    @SerializedName(alternate = {
            "CategoriesIds"
    }, value = "categoriesIds")
    @Nullable
    private List<String> categoriesIds = null;
    @SerializedName(alternate = {
            "Link"
    }, value = "link")
    @Nullable
    private String link;
    /**
     * The two literals join into one compile-time constant, which is the primary key. This field
     * also accepts two alternate spellings.
     */
    @SerializedName(alternate = {
            "genero",
            "Genero"
    }, value = "Gé"
            + "nero")
    @Nullable
    private List<String> genero = null;
    /**
     * Color, Gender and Campos SKU use PascalCase or spaced keys as primary, so output writes
     * those forms while the fields above write camelCase.
     */
    @SerializedName(alternate = {
            "color"
    }, value = "Color")
    @Nullable
    private List<String> color = null;
    @SerializedName(alternate = {
            "gender"
    }, value = "Gender")
    @Nullable
    private List<String> gender = null;
    /**
     * The primary key contains a space; either camel-cased alternate is also read.
     */
    @SerializedName(alternate = {
            "camposSku",
            "camposSKU"
    }, value = "Campos SKU")
    @Nullable
    private List<String> camposSku = null;
    /**
     * Only string elements parse; any JSON key with no matching field, anywhere in this class, is
     * skipped by Gson.
     */
    @SerializedName(alternate = {
            "AllSpecifications"
    }, value = "allSpecifications")
    @Nullable
    private List<String> allSpecifications = null;
    @SerializedName(alternate = {
            "AllSpecificationsGroups"
    }, value = "allSpecificationsGroups")
    @Nullable
    private List<String> allSpecificationsGroups = null;
    @SerializedName(alternate = {
            "Description"
    }, value = "description")
    @Nullable
    private String description;
    /**
     * Entry point to the nested data: each Item carries images, reference pairs and sellers, and
     * each seller one offer.
     */
    @SerializedName(alternate = {
            "Items"
    }, value = "items")
    @Nullable
    private List<Item> items = null;
    /**
     * Object-typed rather than String, so it keeps a JSON null or any other value shape.
     */
    @SerializedName(alternate = {
            "BrandImageUrl"
    }, value = "brandImageUrl")
    @Nullable
    private Object brandImageUrl;
    @SerializedName(alternate = {
            "LinkText"
    }, value = "linkText")
    @Nullable
    private String linkText;

}
