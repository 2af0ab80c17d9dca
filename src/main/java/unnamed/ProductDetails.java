package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Root of a product payload. It and every nested type implement Serializable, because Java
 * serialization throws NotSerializableException if any non-null field it reaches has a class that
 * does not. No serialVersionUID is declared, so the computed default changes whenever fields
 * change, and older serialized forms stop reading back.
 */
public class ProductDetails implements Serializable
{

    /**
     * Seller
     *
     */
    public static class Seller implements Serializable
    {
        /**
         * Each field accepts two spellings of its key: the one in value and the one in alternate.
         * In this class the lower-camel spelling is primary. Several nested classes below flip
         * that order, so check each annotation before renaming a key.
         */
        @SerializedName(alternate = {
                "SellerId"
        }, value = "sellerId")
        @NullableTypeMarker
        private String sellerId;
        @SerializedName(alternate = {
                "SellerName"
        }, value = "sellerName")
        @NullableTypeMarker
        private String sellerName;
        @SerializedName(alternate = {
                "AddToCartLink"
        }, value = "addToCartLink")
        @NullableTypeMarker
        private String addToCartLink;
        /**
         * Boolean wrapper rather than boolean. A missing key leaves null, so readers must handle
         * null separately from false.
         */
        @SerializedName(alternate = {
                "SellerDefault"
        }, value = "sellerDefault")
        @NullableTypeMarker
        private Boolean sellerDefault;
        /**
         * The key keeps the spelling CommertialOffer. The Java name of the field can change,
         * because the annotation fixes the key.
         */
        @SerializedName(alternate = {
                "CommertialOffer"
        }, value = "commertialOffer")
        @NullableTypeMarker
        private CommertialOffer commertialOffer;

    }

    /**
     * SellerMerchantInstallment
     *
     */
    public static class SellerMerchantInstallment implements Serializable
    {
        /**
         * Counts and amounts here are Integer, while Installment and CommertialOffer hold amounts
         * as Double. Keep the types in mind when comparing values across them.
         */
        @SerializedName(alternate = {
                "Count"
        }, value = "count")
        @NullableTypeMarker
        private Integer count;
        @SerializedName(alternate = {
                "HasInterestRate"
        }, value = "hasInterestRate")
        @NullableTypeMarker
        private Boolean hasInterestRate;
        @SerializedName(alternate = {
                "InterestRate"
        }, value = "interestRate")
        @NullableTypeMarker
        private Integer interestRate;
        /**
         * id is a String here, but PaymentSystem.id is an Integer.
         */
        @SerializedName(alternate = {
                "Id"
        }, value = "id")
        @NullableTypeMarker
        private String id;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @NullableTypeMarker
        private Integer value;
        @SerializedName(alternate = {
                "Total"
        }, value = "total")
        @NullableTypeMarker
        private Integer total;

    }

    /**
     * Declares no fields, so nothing inside the object under this key is kept.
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
    	 * These keys are numeric strings, which cannot be Java identifiers. The fields are named
    	 * cluster plus the number, and the annotation supplies the key; the alternate adds a
    	 * leading underscore. Only these four keys are mapped, and any other key in the object is
    	 * dropped.
    	 */
    	@SerializedName(alternate = {
                "_243"
        }, value = "243")
        @NullableTypeMarker
        private String cluster243;
    	@SerializedName(alternate = {
                "_152"
        }, value = "152")
        @NullableTypeMarker
        private String cluster152;
    	@SerializedName(alternate = {
                "_137"
        }, value = "137")
        @NullableTypeMarker
        private String cluster137;
    	@SerializedName(alternate = {
                "_185"
        }, value = "185")
        @NullableTypeMarker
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
         * Only key 185 is mapped; any other key in this object is dropped.
         */
        @SerializedName(alternate = {
                "_185"
        }, value = "185")
        @NullableTypeMarker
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
         * Here the capitalized key is primary and the lower-camel one is the alternate, the
         * reverse of Seller and Item. Typed Object, so no shape is enforced; check the runtime
         * type before casting.
         */
        @SerializedName(alternate = {
                "region"
        }, value = "Region")
        @NullableTypeMarker
        private Object region;
        /**
         * List fields start as null rather than empty. An absent key leaves null, so every reader
         * needs a null check before iterating.
         */
        @SerializedName(alternate = {
                "deliverySlaPerTypes"
        }, value = "DeliverySlaPerTypes")
        @NullableTypeMarker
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
        @NullableTypeMarker
        private String name;
        @SerializedName(alternate = {
                "GroupName"
        }, value = "groupName")
        @NullableTypeMarker
        private String groupName;
        /**
         * Typed Object, so no structure is enforced for validator; cast only after checking the
         * runtime type.
         */
        @SerializedName(alternate = {
                "Validator"
        }, value = "validator")
        @NullableTypeMarker
        private Object validator;
        @SerializedName(alternate = {
                "Id"
        }, value = "id")
        @NullableTypeMarker
        private Integer id;
        @SerializedName(alternate = {
                "StringId"
        }, value = "stringId")
        @NullableTypeMarker
        private String stringId;
        @SerializedName(alternate = {
                "Template"
        }, value = "template")
        @NullableTypeMarker
        private String template;
        @SerializedName(alternate = {
                "RequiresDocument"
        }, value = "requiresDocument")
        @NullableTypeMarker
        private Boolean requiresDocument;
        @SerializedName(alternate = {
                "IsCustom"
        }, value = "isCustom")
        @NullableTypeMarker
        private Boolean isCustom;
        @SerializedName(alternate = {
                "Description"
        }, value = "description")
        @NullableTypeMarker
        private String description;
        @SerializedName(alternate = {
                "RequiresAuthentication"
        }, value = "requiresAuthentication")
        @NullableTypeMarker
        private Boolean requiresAuthentication;
        @SerializedName(alternate = {
                "DueDate"
        }, value = "dueDate")
        @NullableTypeMarker
        private String dueDate;
        @SerializedName(alternate = {
                "AvailablePayments"
        }, value = "availablePayments")
        @NullableTypeMarker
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
         * Only installmentOptions and paymentSystems have element types. The other lists hold
         * Object, so their elements have no fixed shape.
         */
        @SerializedName(alternate = {
                "InstallmentOptions"
        }, value = "installmentOptions")
        @NullableTypeMarker
        private List<InstallmentOption> installmentOptions = null;
        @SerializedName(alternate = {
                "PaymentSystems"
        }, value = "paymentSystems")
        @NullableTypeMarker
        private List<PaymentSystem> paymentSystems = null;
        @SerializedName(alternate = {
                "Payments"
        }, value = "payments")
        @NullableTypeMarker
        private List<Object> payments = null;
        @SerializedName(alternate = {
                "GiftCards"
        }, value = "giftCards")
        @NullableTypeMarker
        private List<Object> giftCards = null;
        @SerializedName(alternate = {
                "GiftCardMessages"
        }, value = "giftCardMessages")
        @NullableTypeMarker
        private List<Object> giftCardMessages = null;
        @SerializedName(alternate = {
                "AvailableAccounts"
        }, value = "availableAccounts")
        @NullableTypeMarker
        private List<Object> availableAccounts = null;
        @SerializedName(alternate = {
                "AvailableTokens"
        }, value = "availableTokens")
        @NullableTypeMarker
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
        @NullableTypeMarker
        private String itemId;
        @SerializedName(alternate = {
                "Name"
        }, value = "name")
        @NullableTypeMarker
        private String name;
        @SerializedName(alternate = {
                "NameComplete"
        }, value = "nameComplete")
        @NullableTypeMarker
        private String nameComplete;
        @SerializedName(alternate = {
                "ComplementName"
        }, value = "complementName")
        @NullableTypeMarker
        private String complementName;
        @SerializedName(alternate = {
                "Ean"
        }, value = "ean")
        @NullableTypeMarker
        private String ean;
        /**
         * Despite the singular name, referenceId is a list of key/value pairs.
         */
        @SerializedName(alternate = {
                "ReferenceId"
        }, value = "referenceId")
        @NullableTypeMarker
        private List<KeyValue> referenceId = null;
        @SerializedName(alternate = {
                "MeasurementUnit"
        }, value = "measurementUnit")
        @NullableTypeMarker
        private String measurementUnit;
        @SerializedName(alternate = {
                "UnitMultiplier"
        }, value = "unitMultiplier")
        @NullableTypeMarker
        private Integer unitMultiplier;
        @SerializedName(alternate = {
                "ModalType"
        }, value = "modalType")
        @NullableTypeMarker
        private Object modalType;
        @SerializedName(alternate = {
                "IsKit"
        }, value = "isKit")
        @NullableTypeMarker
        private Boolean isKit;
        /**
         * Elements are Image2, the image type declared below.
         */
        @SerializedName(alternate = {
                "Images"
        }, value = "images")
        @NullableTypeMarker
        private List<Image2> images = null;
        @SerializedName(alternate = {
                "Sellers"
        }, value = "sellers")
        @NullableTypeMarker
        private List<Seller> sellers = null;
        /**
         * videos flips the order used elsewhere in this class: Videos is primary and videos is the
         * alternate.
         */
        @SerializedName(alternate = {
                "videos"
        }, value = "Videos")
        @NullableTypeMarker
        private List<Object> videos = null;
        @SerializedName(alternate = {
                "EstimatedDateArrival"
        }, value = "estimatedDateArrival")
        @NullableTypeMarker
        private Object estimatedDateArrival;

    }

    /**
     * KeyValue
     *
     */
    public static class KeyValue implements Serializable
    {
        /**
         * The capitalized Key and Value spellings are primary here.
         */
        @SerializedName(alternate = {
                "key"
        }, value = "Key")
        @NullableTypeMarker
        private String key;
        @SerializedName(alternate = {
                "value"
        }, value = "Value")
        @NullableTypeMarker
        private String value;

    }

    /**
     * InstallmentSummary
     * 
     * 
     */
    public static class InstallmentSummary implements Serializable
    {
        @SerializedName(alternate = {
                "Count"
        }, value = "count")
        @NullableTypeMarker
        private Integer count;
        @SerializedName(alternate = {
                "HasInterestRate"
        }, value = "hasInterestRate")
        @NullableTypeMarker
        private Boolean hasInterestRate;
        @SerializedName(alternate = {
                "InterestRate"
        }, value = "interestRate")
        @NullableTypeMarker
        private Integer interestRate;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @NullableTypeMarker
        private Integer value;
        @SerializedName(alternate = {
                "Total"
        }, value = "total")
        @NullableTypeMarker
        private Integer total;
        @SerializedName(alternate = {
                "SellerMerchantInstallments"
        }, value = "sellerMerchantInstallments")
        @NullableTypeMarker
        private List<SellerMerchantInstallment> sellerMerchantInstallments = null;

    }

    /**
     * InstallmentOption
     * 
     * 
     */
    public static class InstallmentOption implements Serializable
    {
        @SerializedName(alternate = {
                "PaymentSystem"
        }, value = "paymentSystem")
        @NullableTypeMarker
        private String paymentSystem;
        @SerializedName(alternate = {
                "Bin"
        }, value = "bin")
        @NullableTypeMarker
        private Object bin;
        @SerializedName(alternate = {
                "PaymentName"
        }, value = "paymentName")
        @NullableTypeMarker
        private String paymentName;
        @SerializedName(alternate = {
                "PaymentGroupName"
        }, value = "paymentGroupName")
        @NullableTypeMarker
        private String paymentGroupName;
        @SerializedName(alternate = {
                "Value"
        }, value = "value")
        @NullableTypeMarker
        private Integer value;
        /**
         * Holds InstallmentSummary entries. This is a different type from
         * CommertialOffer.installments, which holds Installment.
         */
        @SerializedName(alternate = {
                "Installments"
        }, value = "installments")
        @NullableTypeMarker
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
         * Unlike InstallmentSummary, the amounts and rate here are Double.
         */
        @SerializedName(alternate = {
                "value"
        }, value = "Value")
        @NullableTypeMarker
        private Double value;
        @SerializedName(alternate = {
                "interestRate"
        }, value = "InterestRate")
        @NullableTypeMarker
        private Double interestRate;
        @SerializedName(alternate = {
                "totalValuePlusInterestRate"
        }, value = "TotalValuePlusInterestRate")
        @NullableTypeMarker
        private Double totalValuePlusInterestRate;
        @SerializedName(alternate = {
                "numberOfInstallments"
        }, value = "NumberOfInstallments")
        @NullableTypeMarker
        private Integer numberOfInstallments;
        @SerializedName(alternate = {
                "paymentSystemName"
        }, value = "PaymentSystemName")
        @NullableTypeMarker
        private String paymentSystemName;
        @SerializedName(alternate = {
                "paymentSystemGroupName"
        }, value = "PaymentSystemGroupName")
        @NullableTypeMarker
        private String paymentSystemGroupName;
        @SerializedName(alternate = {
                "name"
        }, value = "Name")
        @NullableTypeMarker
        private String name;

    }

    /**
     * Image
     * 
     * 
     */
    public static class Image2 implements Serializable
    {
        @SerializedName(alternate = {
                "ImageId"
        }, value = "imageId")
        @NullableTypeMarker
        private String imageId;
        @SerializedName(alternate = {
                "ImageLabel"
        }, value = "imageLabel")
        @NullableTypeMarker
        private String imageLabel;
        @SerializedName(alternate = {
                "ImageTag"
        }, value = "imageTag")
        @NullableTypeMarker
        private String imageTag;
        @SerializedName(alternate = {
                "ImageUrl"
        }, value = "imageUrl")
        @NullableTypeMarker
        private String imageUrl;
        @SerializedName(alternate = {
                "ImageText"
        }, value = "imageText")
        @NullableTypeMarker
        private String imageText;
        @SerializedName(alternate = {
                "ImageLastModified"
        }, value = "imageLastModified")
        @NullableTypeMarker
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
         * Only the entry keyed 0 is mapped; other keys in this object are dropped.
         */
        @SerializedName(alternate = {
                "_0"
        }, value = "0")
        @NullableTypeMarker
        private RegionDeliverySla region0;

    }

    /**
     * DeliverySlaSample
     *
     */
    public static class DeliverySlaSample implements Serializable
    {
        @SerializedName(alternate = {
                "region"
        }, value = "Region")
        @NullableTypeMarker
        private Object region;
        @SerializedName(alternate = {
                "deliverySlaPerTypes"
        }, value = "DeliverySlaPerTypes")
        @NullableTypeMarker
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
         * This whole class takes the capitalized key as primary and the lower-camel key as the
         * alternate.
         */
        @SerializedName(alternate = {
                "price"
        }, value = "Price")
        @NullableTypeMarker
        private Double price;
        @SerializedName(alternate = {
                "listPrice"
        }, value = "ListPrice")
        @NullableTypeMarker
        private Double listPrice;
        @SerializedName(alternate = {
                "priceWithoutDiscount"
        }, value = "PriceWithoutDiscount")
        @NullableTypeMarker
        private Double priceWithoutDiscount;
        @SerializedName(alternate = {
                "rewardValue"
        }, value = "RewardValue")
        @NullableTypeMarker
        private Double rewardValue;
        /**
         * Kept as a raw String; nothing here parses it as a date.
         */
        @SerializedName(alternate = {
                "priceValidUntil"
        }, value = "PriceValidUntil")
        @NullableTypeMarker
        private String priceValidUntil;
        /**
         * Integer wrapper: null means the key was absent, not a quantity of zero.
         */
        @SerializedName(alternate = {
                "availableQuantity"
        }, value = "AvailableQuantity")
        @NullableTypeMarker
        private Integer availableQuantity;
        @SerializedName(alternate = {
                "isAvailable"
        }, value = "IsAvailable")
        @NullableTypeMarker
        private Boolean isAvailable;
        @SerializedName(alternate = {
                "tax"
        }, value = "Tax")
        @NullableTypeMarker
        private Double tax;
        @SerializedName(alternate = {
                "deliverySlaSamples"
        }, value = "DeliverySlaSamples")
        @NullableTypeMarker
        private List<DeliverySlaSample> deliverySlaSamples = null;
        @SerializedName(alternate = {
                "installments"
        }, value = "Installments")
        @NullableTypeMarker
        private List<Installment> installments = null;
        @SerializedName(alternate = {
                "discountHighLight"
        }, value = "DiscountHighLight")
        @NullableTypeMarker
        private List<Object> discountHighLight = null;
        @SerializedName(alternate = {
                "giftSkuIds"
        }, value = "GiftSkuIds")
        @NullableTypeMarker
        private List<Object> giftSkuIds = null;
        @SerializedName(alternate = {
                "teasers"
        }, value = "Teasers")
        @NullableTypeMarker
        private List<Object> teasers = null;
        @SerializedName(alternate = {
                "buyTogether"
        }, value = "BuyTogether")
        @NullableTypeMarker
        private List<Object> buyTogether = null;
        @SerializedName(alternate = {
                "itemMetadataAttachment"
        }, value = "ItemMetadataAttachment")
        @NullableTypeMarker
        private List<Object> itemMetadataAttachment = null;
        @SerializedName(alternate = {
                "saleChannel"
        }, value = "SaleChannel")
        @NullableTypeMarker
        private Integer saleChannel;
        @SerializedName(alternate = {
                "getInfoErrorMessage"
        }, value = "GetInfoErrorMessage")
        @NullableTypeMarker
        private Object getInfoErrorMessage;
        @SerializedName(alternate = {
                "cacheVersionUsedToCallCheckout"
        }, value = "CacheVersionUsedToCallCheckout")
        @NullableTypeMarker
        private String cacheVersionUsedToCallCheckout;
        @SerializedName(alternate = {
                "paymentOptions"
        }, value = "PaymentOptions")
        @NullableTypeMarker
        private PaymentOptions paymentOptions;
        @SerializedName(alternate = {
                "deliverySlaSamplesPerRegion"
        }, value = "DeliverySlaSamplesPerRegion")
        @NullableTypeMarker
        private DeliverySlaSamplesPerRegion deliverySlaSamplesPerRegion;

    }

    @SerializedName(alternate = {
            "ProductId"
    }, value = "productId")
    @NullableTypeMarker
    private String productId;
    @SerializedName(alternate = {
            "ProductName"
    }, value = "productName")
    @NullableTypeMarker
    private String productName;
    @SerializedName(alternate = {
            "Brand"
    }, value = "brand")
    @NullableTypeMarker
    private String brand;
    /**
     * brandId is an Integer, while productId and categoryId are Strings.
     */
    @SerializedName(alternate = {
            "BrandId"
    }, value = "brandId")
    @NullableTypeMarker
    private Integer brandId;
    @SerializedName(alternate = {
            "ProductReference"
    }, value = "productReference")
    @NullableTypeMarker
    private String productReference;
    @SerializedName(alternate = {
            "ProductReferenceCode"
    }, value = "productReferenceCode")
    @NullableTypeMarker
    private String productReferenceCode;
    @SerializedName(alternate = {
            "CategoryId"
    }, value = "categoryId")
    @NullableTypeMarker
    private String categoryId;
    @SerializedName(alternate = {
            "ProductTitle"
    }, value = "productTitle")
    @NullableTypeMarker
    private String productTitle;
    @SerializedName(alternate = {
            "MetaTagDescription"
    }, value = "metaTagDescription")
    @NullableTypeMarker
    private String metaTagDescription;
    @SerializedName(alternate = {
            "ReleaseDate"
    }, value = "releaseDate")
    @NullableTypeMarker
    private String releaseDate;
    @SerializedName(alternate = {
            "ClusterHighlights"
    }, value = "clusterHighlights")
    @NullableTypeMarker
    private ClusterHighlights clusterHighlights;
    @SerializedName(alternate = {
            "ProductClusters"
    }, value = "productClusters")
    @NullableTypeMarker
    private ProductClusters productClusters;
    @SerializedName(alternate = {
            "SearchableClusters"
    }, value = "searchableClusters")
    @NullableTypeMarker
    private SearchableClusters searchableClusters;
    /**
     * categories and categoriesIds are separate lists; nothing here ties their order or lengths
     * together.
     */
    @SerializedName(alternate = {
            "Categories"
    }, value = "categories")
    @NullableTypeMarker
    private List<String> categories = null;
    @SerializedName(alternate = {
            "CategoriesIds"
    }, value = "categoriesIds")
    @NullableTypeMarker
    private List<String> categoriesIds = null;
    @SerializedName(alternate = {
            "Link"
    }, value = "link")
    @NullableTypeMarker
    private String link;
    /**
     * The two literals join into one compile-time constant, which is the primary key. This field
     * also accepts four alternate spellings.
     */
    @SerializedName(alternate = {
            "genero",
            "Genero",
            "Gender",
            "gender"
    }, value = "Gé"
            + "nero")
    @NullableTypeMarker
    private List<String> genero = null;
    @SerializedName(alternate = {
            "color"
    }, value = "Color")
    @NullableTypeMarker
    private List<String> color = null;
    @SerializedName(alternate = {
            "gender"
    }, value = "Gender")
    @NullableTypeMarker
    private List<String> gender = null;
    /**
     * The primary key contains a space, which no Java name can hold. The alternates cover two
     * camel-case spellings without it.
     */
    @SerializedName(alternate = {
            "camposSku",
            "camposSKU"
    }, value = "Campos SKU")
    @NullableTypeMarker
    private List<String> camposSku = null;
    @SerializedName(alternate = {
            "AllSpecifications"
    }, value = "allSpecifications")
    @NullableTypeMarker
    private List<String> allSpecifications = null;
    @SerializedName(alternate = {
            "AllSpecificationsGroups"
    }, value = "allSpecificationsGroups")
    @NullableTypeMarker
    private List<String> allSpecificationsGroups = null;
    @SerializedName(alternate = {
            "Description"
    }, value = "description")
    @NullableTypeMarker
    private String description;
    @SerializedName(alternate = {
            "Items"
    }, value = "items")
    @NullableTypeMarker
    private List<Item> items = null;
    /**
     * Typed Object rather than String, so no shape is enforced for this value.
     */
    @SerializedName(alternate = {
            "BrandImageUrl"
    }, value = "brandImageUrl")
    @NullableTypeMarker
    private Object brandImageUrl;
    @SerializedName(alternate = {
            "LinkText"
    }, value = "linkText")
    @NullableTypeMarker
    private String linkText;

}
