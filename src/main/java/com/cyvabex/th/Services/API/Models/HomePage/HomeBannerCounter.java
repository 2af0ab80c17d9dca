/*
 * Carries the same home page component fields and JSON keys as HomeBanner, but stores
 * currentTimestamp and text_color under those names and has no pink flag. Gson or the setters fill
 * it, and writeToParcel and the Parcel constructor move it across as a fixed sequence of values.
 * That sequence stops after items, so isEnabled, fileType, fileUrl, timestamp, currentTimestamp,
 * color and text_color are not carried and come back null in an instance rebuilt from a parcel.
 * The timestamp accessors take and return primitive long while the fields are Long.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;

public class HomeBannerCounter implements Parcelable, Serializable {

    /**
     * Android finds this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<HomeBannerCounter> CREATOR = new Parcelable.Creator<HomeBannerCounter>() {
        public HomeBannerCounter createFromParcel(Parcel parcel) {
            return new HomeBannerCounter(parcel);
        }

        public HomeBannerCounter[] newArray(int size) {
            return new HomeBannerCounter[size];
        }
    };
    /**
     * Gson accepts either the camelCase key or the capitalised alternate when reading, and uses
     * the camelCase key when writing.
     */
    @SerializedName(value = "id", alternate = "Id")
    String id;
    @SerializedName(value = "storeKeyName", alternate = "StoreKeyName")
    String storeKeyName;
    @SerializedName(value = "componentType", alternate = "ComponentType")
    String componentType;
    @SerializedName(value = "heightSize", alternate = "HeightSize")
    String heightSize;
    @SerializedName(value = "alignContent", alternate = "AlignContent")
    String alignContent;
    @SerializedName(value = "orientation", alternate = "Orientation")
    String orientation;
    @SerializedName(value = "status", alternate = "Status")
    String status;
    @SerializedName(value = "searchQuery", alternate = "SearchQuery")
    String searchQuery;
    @SerializedName(value = "visible", alternate = "Visible")
    Boolean visible;
    @SerializedName(value = "order", alternate = "Order")
    Integer order;
    @SerializedName(value = "heading", alternate = "Heading")
    String heading;
    @SerializedName(value = "description", alternate = "Description")
    String description;
    @SerializedName(value = "isEnabled", alternate = "IsEnabled")
    Boolean isEnabled;
    @SerializedName(value = "fileType", alternate = "FileType")
    String fileType;
    @SerializedName(value = "fileUrl", alternate = "FileUrl")
    String fileUrl;
    @SerializedName(value = "timestamp", alternate = "Timestamp")
    Long timestamp;
    /**
     * Mapped from currentTimestamp, the same key HomeBanner stores in timebegin.
     */
    @SerializedName(value = "currentTimestamp", alternate = "CurrentTimestamp")
    Long currentTimestamp;
    @SerializedName(value = "items", alternate = "Items")
    List<HomePageBannerItem> items;
    @SerializedName(value = "color", alternate = "Color")
    String color;
    /**
     * Gson reads text_color, TextColor or textColor into this field and writes it back as
     * text_color.
     */
    @SerializedName(value = "text_color", alternate = {"TextColor", "textColor"})
    String text_color;

    public HomeBannerCounter() {
    }

    /**
     * Reads exactly what writeToParcel writes, in the same sequence. Adding a value to one method
     * without the other shifts every later read onto the wrong bytes.
     */
    public HomeBannerCounter(Parcel parcel) {
        // 0 = null, 1 = true, anything else = false
        byte visibleByte = parcel.readByte();
        // Example: writeToParcel turns false into byte 2, and since 2 is not 1 it reads back as
        // Boolean.FALSE.
        this.visible = visibleByte == 0 ? null : Boolean.valueOf(visibleByte == 1);
        this.id = parcel.readString();
        this.storeKeyName = parcel.readString();
        this.componentType = parcel.readString();
        this.heightSize = parcel.readString();
        this.alignContent = parcel.readString();
        this.orientation = parcel.readString();
        this.status = parcel.readString();
        this.searchQuery = parcel.readString();
        // A zero flag means writeToParcel wrote no int for order, so reading one here would
        // consume the heading's bytes.
        if (parcel.readByte() == 0) {
            this.order = null;
        } else {
            this.order = Integer.valueOf(parcel.readInt());
        }
        this.heading = parcel.readString();
        this.description = parcel.readString();
        // readList fills a fresh ArrayList, so a rebuilt instance always has a non-null items
        // list.
        this.items = new ArrayList<>();
        parcel.readList(this.items, HomePageBannerItem.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAlignContent() {
        return this.alignContent;
    }

    public String getColor() {
        return this.color;
    }

    public String getComponentType() {
        return this.componentType;
    }

    /**
     * Returns the Long field unboxed to a primitive long.
     */
    public long getCurrentTimestamp() {
        return this.currentTimestamp;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Named getEnabled and setEnabled, although the field is isEnabled.
     */
    public Boolean getEnabled() {
        return this.isEnabled;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getHeading() {
        return this.heading;
    }

    public String getHeightSize() {
        return this.heightSize;
    }

    public String getId() {
        return this.id;
    }

    public List<HomePageBannerItem> getItems() {
        return this.items;
    }

    public Integer getOrder() {
        return this.order;
    }

    public String getOrientation() {
        return this.orientation;
    }

    public String getSearchQuery() {
        return this.searchQuery;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStoreKeyName() {
        return this.storeKeyName;
    }

    /**
     * Accessor names keep the underscore of the text_color field.
     */
    public String getText_color() {
        return this.text_color;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setAlignContent(String alignContent) {
        this.alignContent = alignContent;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * Boxes the primitive argument with Long.valueOf to store it in the Long field.
     */
    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = Long.valueOf(currentTimestamp);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeightSize(String heightSize) {
        this.heightSize = heightSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setItems(List<HomePageBannerItem> items) {
        this.items = items;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreKeyName(String storeKeyName) {
        this.storeKeyName = storeKeyName;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = Long.valueOf(timestamp);
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Mirrors the Parcel constructor value for value: visible byte, eight strings, order flag and
     * int, heading, description, then items, with nothing after items. flags is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Stays 0 for a null visible. True becomes 1 and false becomes 2.
        byte visibleByte = 0;
        Boolean visible = this.visible;
        if (visible != null) {
            if (visible.booleanValue()) {
                visibleByte = 1;
            } else {
                visibleByte = 2;
            }
        }
        parcel.writeByte(visibleByte);
        parcel.writeString(this.id);
        parcel.writeString(this.storeKeyName);
        parcel.writeString(this.componentType);
        parcel.writeString(this.heightSize);
        parcel.writeString(this.alignContent);
        parcel.writeString(this.orientation);
        parcel.writeString(this.status);
        parcel.writeString(this.searchQuery);
        if (this.order == null) {
            parcel.writeByte(((byte) 0));
        } else {
            parcel.writeByte(((byte) 1));
            parcel.writeInt(this.order.intValue());
        }
        parcel.writeString(this.heading);
        parcel.writeString(this.description);
        // writeList writes each HomePageBannerItem as a generic value, so every element must be of a type
        // Parcel can write.
        parcel.writeList(this.items);
    }
}
