/*
 * Holds one promotion Item, the element type of the ResponsePromotions lists, as a mutable bean.
 * Each field has a getter and setter, and the class has no logic of its own. Flags and numbers are
 * primitives, so an unset isActive reads false and an unset maxUsage reads 0, not null, unlike
 * Coupon and Badge. The description, type and status fields hold enum constants whose forValue
 * methods accept only fixed strings. Scope and Coupon supply the nested scope and the coupon list.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import java.util.List;
import java.util.UUID;

public class Item {
    private String beginDate;
    /**
     * The element type is Object, so callers must cast or inspect each entry; idsSalesChannel
     * below works the same way.
     */
    private List<Object> campaigns;
    private List<Coupon> coupons;
    private Description description;
    private String effectType;
    private String endDate;
    private boolean hasMaxPricePerItem;
    /**
     * Typed as java.util.UUID, so only a parsed UUID can be stored. It is reached through
     * getIDCalculatorConfiguration and setIDCalculatorConfiguration, whose capitalisation differs
     * from the field name.
     */
    private UUID idCalculatorConfiguration;
    private List<Object> idsSalesChannel;
    private boolean isActive;
    private boolean isArchived;
    private boolean isTax;
    private String lastModifiedUTC;
    private long maxUsage;
    private String name;
    /**
     * A whole long, so a fractional percentage such as 12.5 must be rounded before
     * setPercentualTax can take it.
     */
    private long percentualTax;
    /**
     * Scope keeps one long per target kind next to its inclusive flags, whereas Badge.Promotion
     * keeps lists of id and name pairs.
     */
    private Scope scope;
    private Status status;
    private Type type;
    /**
     * Spelled utmCampain, while utmiCampaign below spells out Campaign; the accessors follow each
     * spelling exactly.
     */
    private String utmCampain;
    private String utmSource;
    private String utmiCampaign;
    private boolean activateGiftsMultiplier;
    private boolean areSalesChannelIDSExclusive;

    public UUID getIDCalculatorConfiguration() {
        return idCalculatorConfiguration;
    }

    public void setIDCalculatorConfiguration(UUID value) {
        this.idCalculatorConfiguration = value;
    }

    public String getLastModifiedUTC() {
        return lastModifiedUTC;
    }

    public void setLastModifiedUTC(String value) {
        this.lastModifiedUTC = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String value) {
        this.beginDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    /**
     * The accessors for is-prefixed booleans keep the prefix, as in getIsActive and setIsActive,
     * unlike Coupon's getArchived.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean value) {
        this.isActive = value;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description value) {
        this.description = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type value) {
        this.type = value;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String value) {
        this.utmSource = value;
    }

    public String getUtmCampain() {
        return utmCampain;
    }

    public void setUtmCampain(String value) {
        this.utmCampain = value;
    }

    public String getUtmiCampaign() {
        return utmiCampaign;
    }

    public void setUtmiCampaign(String value) {
        this.utmiCampaign = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public long getPercentualTax() {
        return percentualTax;
    }

    public void setPercentualTax(long value) {
        this.percentualTax = value;
    }

    public boolean getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(boolean value) {
        this.isArchived = value;
    }

    public boolean getHasMaxPricePerItem() {
        return hasMaxPricePerItem;
    }

    public void setHasMaxPricePerItem(boolean value) {
        this.hasMaxPricePerItem = value;
    }

    public boolean getIsTax() {
        return isTax;
    }

    public void setIsTax(boolean value) {
        this.isTax = value;
    }

    public List<Object> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Object> value) {
        this.campaigns = value;
    }

    public boolean getActivateGiftsMultiplier() {
        return activateGiftsMultiplier;
    }

    public void setActivateGiftsMultiplier(boolean value) {
        this.activateGiftsMultiplier = value;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String value) {
        this.effectType = value;
    }

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope value) {
        this.scope = value;
    }

    public long getMaxUsage() {
        return maxUsage;
    }

    public void setMaxUsage(long value) {
        this.maxUsage = value;
    }

    public List<Object> getIDSSalesChannel() {
        return idsSalesChannel;
    }

    public void setIDSSalesChannel(List<Object> value) {
        this.idsSalesChannel = value;
    }

    public boolean getAreSalesChannelIDSExclusive() {
        return areSalesChannelIDSExclusive;
    }

    public void setAreSalesChannelIDSExclusive(boolean value) {
        this.areSalesChannelIDSExclusive = value;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    /**
     * Stores the list reference it is given, so later changes the caller makes to that list show
     * through getCoupons.
     */
    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }
}
