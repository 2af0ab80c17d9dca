/*
 * Holds one home page component: identity and layout strings, visibility and order, heading and
 * description, an optional file, two timestamps, a list of HomePageBannerItem entries, and colour
 * settings. The JSON mapping or the no-argument constructor plus setters fill an instance.
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor, which must
 * read the same values back in the same sequence. Every field uses a wrapper type, so a value that
 * is never set stays null rather than becoming zero or false.
 */
package com.cyvabex.app.Services.API.Models.HomePage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.SerializedName;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;

/**
 * Home page component read from JSON and passed along as Parcelable or Serializable. Every
 * field goes into the parcel.
 */
public class HomeBanner implements Parcelable, Serializable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel. createFromParcel
     * hands the parcel to the Parcel constructor, and newArray only allocates an empty typed array
     * of the requested size.
     */
    public static final Parcelable.Creator<HomeBanner> CREATOR = new Parcelable.Creator<HomeBanner>() {
        public HomeBanner createFromParcel(Parcel parcel) {
            return new HomeBanner(parcel);
        }

        public HomeBanner[] newArray(int size) {
            return new HomeBanner[size];
        }
    };
    /**
     * Each annotation gives a camelCase key and a capitalised alternate for the same JSON value.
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
     * Filled from the JSON key currentTimestamp or CurrentTimestamp even though the field is named
     * timebegin. getTimebegin and setTimebegin reach it.
     */
    @SerializedName(value = "currentTimestamp", alternate = "CurrentTimestamp")
    Long timebegin;
    @SerializedName(value = "items", alternate = "Items")
    List<HomePageBannerItem> items;
    @SerializedName(value = "color", alternate = "Color")
    String color;
    /**
     * The annotation gives text_color as the main name and lists both TextColor and textColor as
     * alternates.
     */
    @SerializedName(value = "text_color", alternate = {"TextColor", "textColor"})
    String textcolor;
    @SerializedName(value = "pink", alternate = "Pink")
    Boolean pink;

    /**
     * Leaves every field null, including items, until setters or the JSON mapping fill them.
     */
    public HomeBanner() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later field is read from the wrong bytes. isEnabled,
     * fileType, fileUrl, timestamp, timebegin, color, textcolor and pink follow items.
     */
    public HomeBanner(Parcel parcel) {
        // 0 = null, 1 = true, anything else = false
        byte visibleByte = parcel.readByte();
        // Example: a banner written with visible false gets byte 2. Since 2 is not 1, it comes
        // back as Boolean.FALSE, while byte 0 restores null.
        this.visible = visibleByte == 0 ? null : Boolean.valueOf(visibleByte == 1);
        this.id = parcel.readString();
        this.storeKeyName = parcel.readString();
        this.componentType = parcel.readString();
        this.heightSize = parcel.readString();
        this.alignContent = parcel.readString();
        this.orientation = parcel.readString();
        this.status = parcel.readString();
        this.searchQuery = parcel.readString();
        // order is preceded by a presence byte. writeToParcel writes 0 alone for null, or 1
        // followed by the int, so the int is read only when the flag is non-zero. Example: order 3
        // arrives as byte 1 then int 3.
        if (parcel.readByte() == 0) {
            this.order = null;
        } else {
            this.order = Integer.valueOf(((int) parcel.readInt()));
        }
        this.heading = parcel.readString();
        this.description = parcel.readString();
        // readList fills a fresh ArrayList, so a banner rebuilt from a parcel always ends up with
        // a non-null items list.
        this.items = new ArrayList<>();
        parcel.readList(this.items, HomePageBannerItem.class.getClassLoader());
        // readValue returns whatever writeValue stored, including null. The casts to Boolean and
        // Long hold only while the writer keeps these fields at the same types.
        this.isEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.fileType = parcel.readString();
        this.fileUrl = parcel.readString();
        this.timestamp = (Long) parcel.readValue(Long.class.getClassLoader());
        this.timebegin = (Long) parcel.readValue(Long.class.getClassLoader());
        this.color = parcel.readString();
        this.textcolor = parcel.readString();
        this.pink = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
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

    public Boolean getPink() {
        return this.pink;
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

    public String getTextcolor() {
        return this.textcolor;
    }

    /**
     * Returns the value read from the JSON currentTimestamp key.
     */
    public Long getTimebegin() {
        return this.timebegin;
    }

    public Long getTimestamp() {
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
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getItems.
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

    public void setPink(Boolean pink) {
        this.pink = pink;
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

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public void setTimebegin(Long timebegin) {
        this.timebegin = timebegin;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Writes fields in the exact sequence the Parcel constructor reads them: visible as a
     * tri-state byte, eight strings, the order flag and int, heading, description, items, then the
     * trailing fields. flags is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts at 0 so a null visible is written as 0. True becomes 1 and false becomes 2.
        byte visibleByte = 0;
        Boolean visible = this.visible;
        if (visible != null) {
            if (visible.booleanValue()) {
                visibleByte = 1;
            } else {
                visibleByte = 2;
            }
        }
        parcel.writeByte(((byte) visibleByte));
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
        // writeValue stores a type tag with each value, which lets the reader restore null for an
        // unset isEnabled, timestamp, timebegin or pink.
        parcel.writeValue(this.isEnabled);
        parcel.writeString(this.fileType);
        parcel.writeString(this.fileUrl);
        parcel.writeValue(this.timestamp);
        parcel.writeValue(this.timebegin);
        parcel.writeString(this.color);
        parcel.writeString(this.textcolor);
        parcel.writeValue(this.pink);
    }
}
