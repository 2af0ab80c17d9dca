/*
 * Groups promotion Items into three separate lists and holds two LimitConfiguration values, each
 * with a plain getter and setter. Every field starts null, so callers must check before they
 * iterate. The lists are filled independently. Nothing here checks that an Item's own isActive or
 * isArchived flag agrees with the list that holds it, or that an Item appears in only one list.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import java.util.List;

public class ResponsePromotions {

    private List<Item> items;
    private List<Item> disabledItems;
    private List<Item> archivedItems;
    private LimitConfiguration limitConfiguration;
    private LimitConfiguration limitConfigurationMaxPrice;

    public LimitConfiguration getLimitConfigurationMaxPrice() {
        return limitConfigurationMaxPrice;
    }

    public void setLimitConfigurationMaxPrice(LimitConfiguration value) {
        this.limitConfigurationMaxPrice = value;
    }

    public LimitConfiguration getLimitConfiguration() {
        return limitConfiguration;
    }

    public void setLimitConfiguration(LimitConfiguration value) {
        this.limitConfiguration = value;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> value) {
        this.items = value;
    }

    public List<Item> getDisabledItems() {
        return disabledItems;
    }

    public void setDisabledItems(List<Item> value) {
        this.disabledItems = value;
    }

    public List<Item> getArchivedItems() {
        return archivedItems;
    }

    public void setArchivedItems(List<Item> value) {
        this.archivedItems = value;
    }
}
