/*
 * Maps one item's stock details at a store from JSON through Gson's SerializedName keys and holds
 * two extra fields, checkStore and dataStore. Those two have no annotation, so Gson matches them
 * by their field names. The full constructor takes every field in declaration order, and the
 * accessors read and write the fields directly without checks.
 */
package com.cyvabex.th.Services.API.Models.FindStore;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;

public class StoreInformation
{
    @SerializedName("brand")
    String brand;
    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so it maps to classa
     * here.
     */
    @SerializedName("class")
    String classa;
    @SerializedName("color")
    String color;
    @SerializedName("department")
    String department;
    @SerializedName("description")
    String description;
    /**
     * A boxed Integer, so a missing value stays null rather than turning into 0.
     */
    @SerializedName("safety_inventory")
    Integer safety_inventory;
    @SerializedName("size_code")
    String size_code;
    @SerializedName("store")
    String store;
    @SerializedName("style_code")
    String style_code;
    /**
     * Gson fills this only from a key spelled exactly as written, including the space after "upc".
     */
    @SerializedName("upc _number")
    String _number;

    /**
     * Boxed and possibly null, while its accessors use primitive boolean; see isCheckStore.
     */
    Boolean checkStore;
    StoreModel dataStore;

    public StoreInformation(String brand, String classa, String color, String department, String description, Integer safety_inventory, String size_code, String store, String style_code, String _number, Boolean checkStore, StoreModel dataStore)
    {
        this.brand = brand;
        this.classa = classa;
        this.color = color;
        this.department = department;
        this.description = description;
        this.safety_inventory = safety_inventory;
        this.size_code = size_code;
        this.store = store;
        this.style_code = style_code;
        this._number = _number;
        this.checkStore = checkStore;
        this.dataStore = dataStore;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getClassa() {
        return classa;
    }

    public void setClassa(String classa) {
        this.classa = classa;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSafety_inventory() {
        return safety_inventory;
    }

    public void setSafety_inventory(Integer safety_inventory) {
        this.safety_inventory = safety_inventory;
    }

    public String getSize_code() {
        return size_code;
    }

    public void setSize_code(String size_code) {
        this.size_code = size_code;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStyle_code() {
        return style_code;
    }

    public void setStyle_code(String style_code) {
        this.style_code = style_code;
    }

    public String get_number() {
        return _number;
    }

    public void set_number(String _number) {
        this._number = _number;
    }

    /**
     * Unboxes checkStore, so this throws NullPointerException while the field is null, for example
     * after the constructor was passed null.
     */
    public boolean isCheckStore() {
        return checkStore;
    }

    /**
     * Autoboxes the argument, so after this call isCheckStore no longer sees null.
     */
    public void setCheckStore(boolean checkStore) {
        this.checkStore = checkStore;
    }

    public StoreModel getDataStore() {
        return dataStore;
    }

    public void setDataStore(StoreModel dataStore) {
        this.dataStore = dataStore;
    }
}
