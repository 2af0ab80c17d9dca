package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class Promotion implements Serializable {
    /**
     * value is the primary JSON key; alternate lists the other accepted spellings, so camelCase
     * and PascalCase payloads both fill each field.
     */
    @JsonField(alternate = {"ActivateGiftsMultiplier"}, value = "activateGiftsMultiplier")
    private boolean activateGiftsMultiplier;
    @JsonField(alternate = {"AreSalesChannelIDSExclusive"}, value = "areSalesChannelIDSExclusive")
    private boolean areSalesChannelIdsExclusive;
    /**
     * Begin and end dates stay as the raw payload strings; nothing in this class parses them.
     */
    @JsonField(alternate = {"BeginDate"}, value = "beginDate")
    private String beginDate;
    @JsonField(alternate = {"Campaigns"}, value = "campaigns")
    private List<Object> campaigns;
    @JsonField(alternate = {"Coupons"}, value = "coupons")
    private List<Coupon> coupons;
    @JsonField(alternate = {"Description"}, value = "description")
    private PromotionDescription description;
    @JsonField(alternate = {"EffectType"}, value = "effectType")
    private String effectType;
    @JsonField(alternate = {"EndDate"}, value = "endDate")
    private String endDate;
    @JsonField(alternate = {"HasMaxPricePerItem"}, value = "hasMaxPricePerItem")
    private boolean hasMaxPricePerItem;
    @JsonField(alternate = {"IdCalculatorConfiguration"}, value = "idCalculatorConfiguration")
    private UUID idCalculatorConfiguration;
    @JsonField(alternate = {"IdsSalesChannel"}, value = "idsSalesChannel")
    private List<Object> idsSalesChannel;
    @JsonField(alternate = {"IsActive"}, value = "isActive")
    private boolean isActive;
    @JsonField(alternate = {"IsArchived"}, value = "isArchived")
    private boolean isArchived;
    @JsonField(alternate = {"IsTax"}, value = "isTax")
    private boolean isTax;
    /**
     * maxUsage and percentualTax are longs, so a fractional number in the payload does not fit
     * them.
     */
    @JsonField(alternate = {"MaxUsage"}, value = "maxUsage")
    private long maxUsage;
    @JsonField(alternate = {"Name"}, value = "name")
    private String name;
    @JsonField(alternate = {"PercentualTax"}, value = "percentualTax")
    private long percentualTax;
    @JsonField(alternate = {"Scope"}, value = "scope")
    private PromotionScope scope;
    @JsonField(alternate = {"Status"}, value = "status")
    private PromotionStatus status;
    @JsonField(alternate = {"Type"}, value = "type")
    private PromotionType type;
    @JsonField(alternate = {"UtmSource"}, value = "utmSource")
    private String utmSource;
    /**
     * Both the utmCampain spelling and the utmCampaign spelling, in either case, land in this one
     * field.
     */
    @JsonField(alternate = {"utmCampaign", "UtmCampaign", "UtmCampain"}, value = "utmCampain")
    private String utmCampain;
    @JsonField(alternate = {"UtmiCampaign"}, value = "utmiCampaign")
    private String utmiCampaign;

    /**
     * Four casings of the last-modified key map to this field.
     */
    @JsonField(alternate = {"lastModifiedUtc", "LastModifiedUtc", "LastModifiedUTC"}, value = "lastModifiedUTC")
    private String lastModifiedUtc;

    /**
     * Returns the stored list itself, as a raw List, so changes made through it reach this
     * promotion.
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
