/*
 * Gson model of a promotion record. Each field takes its camelCase key or a capitalized alternate,
 * and dates stay raw strings with no parsing here. Only coupons, end date and name have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class Promotion implements Serializable {
    @SerializedName(alternate = {"ActivateGiftsMultiplier"}, value = "activateGiftsMultiplier")
    private boolean activateGiftsMultiplier;
    @SerializedName(alternate = {"AreSalesChannelIDSExclusive"}, value = "areSalesChannelIDSExclusive")
    private boolean areSalesChannelIdsExclusive;
    @SerializedName(alternate = {"BeginDate"}, value = "beginDate")
    private String beginDate;
    /**
     * Declared as List<Object>, so Gson fills each element with its generic form, such as a map
     * for a JSON object or a Double for a number.
     */
    @SerializedName(alternate = {"Campaigns"}, value = "campaigns")
    private List<Object> campaigns;
    @SerializedName(alternate = {"Coupons"}, value = "coupons")
    private List<Coupon> coupons;
    @SerializedName(alternate = {"Description"}, value = "description")
    private PromotionDescription description;
    @SerializedName(alternate = {"EffectType"}, value = "effectType")
    private String effectType;
    @SerializedName(alternate = {"EndDate"}, value = "endDate")
    private String endDate;
    @SerializedName(alternate = {"HasMaxPricePerItem"}, value = "hasMaxPricePerItem")
    private boolean hasMaxPricePerItem;
    /**
     * Gson turns the JSON string into a UUID with its built-in adapter, so a malformed id makes
     * deserialization of the whole promotion fail.
     */
    @SerializedName(alternate = {"IdCalculatorConfiguration"}, value = "idCalculatorConfiguration")
    private UUID idCalculatorConfiguration;
    @SerializedName(alternate = {"IdsSalesChannel"}, value = "idsSalesChannel")
    private List<Object> idsSalesChannel;
    /**
     * Primitive flags and counts stay false or 0 when their key is absent, because Gson leaves
     * unmatched fields at their initial values.
     */
    @SerializedName(alternate = {"IsActive"}, value = "isActive")
    private boolean isActive;
    @SerializedName(alternate = {"IsArchived"}, value = "isArchived")
    private boolean isArchived;
    @SerializedName(alternate = {"IsTax"}, value = "isTax")
    private boolean isTax;
    @SerializedName(alternate = {"MaxUsage"}, value = "maxUsage")
    private long maxUsage;
    @SerializedName(alternate = {"Name"}, value = "name")
    private String name;
    @SerializedName(alternate = {"PercentualTax"}, value = "percentualTax")
    private long percentualTax;
    @SerializedName(alternate = {"Scope"}, value = "scope")
    private PromotionScope scope;
    @SerializedName(alternate = {"Status"}, value = "status")
    private PromotionStatus status;
    @SerializedName(alternate = {"Type"}, value = "type")
    private PromotionType type;
    @SerializedName(alternate = {"UtmSource"}, value = "utmSource")
    private String utmSource;
    /**
     * Four alternates sit beside the value key. When several appear in one JSON object, Gson keeps
     * the last one it reads, and serialization always writes utmCampain.
     */
    @SerializedName(alternate = {"utmCampaign", "UtmCampaign", "UtmCampain"}, value = "utmCampain")
    private String utmCampain;
    @SerializedName(alternate = {"UtmiCampaign"}, value = "utmiCampaign")
    private String utmiCampaign;

    @SerializedName(alternate = {"lastModifiedUtc", "LastModifiedUtc", "LastModifiedUTC"}, value = "lastModifiedUTC")
    private String lastModifiedUtc;

    /**
     * Returns the stored list itself, raw-typed, or null when the JSON carried no coupons entry.
     */
    public final List getCoupons() {
        return this.coupons;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }
}
