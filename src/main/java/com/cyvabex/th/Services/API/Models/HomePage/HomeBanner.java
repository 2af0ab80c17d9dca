/*
 * Describes one home page banner component with its list of items. It is stored as a Room row,
 * read from JSON, and passed between components as a Parcelable. Both transient fields are skipped
 * by Gson. writeToParcel and the Parcel constructor must handle fields in the same order, which
 * differs from the field declarations, and homeBannerId is not in the parcel, so an unparcelled
 * banner has 0 there.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The unique index on the server id makes a second row with an id already stored violate the
 * index.
 */
@Entity(tableName = "homebanner_table", indices = {@Index(value = {"id"}, unique = true)})
public class HomeBanner implements Parcelable
{

    // The row key column, as HomeBannerDao_Impl binds it; left out of the JSON so that each stored
    // banner gets a key of its own instead of the server's visible flag (1 for every banner).
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "homebanner_id")
    transient int homeBannerId;
    // Transient, so Gson leaves it null. The parcel carries it as a three-state byte that keeps
    // null apart from false.
    transient Boolean visible;
    String id;
    String storeKeyName;
    String componentType;
    String status;
    // Boxed so a missing order stays null. The parcel keeps that null with a flag byte written
    // before the value.
    Integer order;
    String heading;
    String description;
    String orientation;
    String heightSize;
    String alignContent;
    String searchQuery;
    List<HomePageBannerItem> items;


    public String getAlignContent() {
        return alignContent;
    }

    public void setAlignContent(String alignContent) {
        this.alignContent = alignContent;
    }


    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }


    public String getHeightSize() {
        return heightSize;
    }

    public void setHeightSize(String heightSize) {
        this.heightSize = heightSize;
    }

    // A no-argument constructor lets Room and Gson create an instance before filling its fields.
    public HomeBanner()
    {
    }

    public int getHomeBannerId() {
        return homeBannerId;
    }

    public void setHomeBannerId(int homeBannerId) {
        this.homeBannerId = homeBannerId;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreKeyName() {
        return storeKeyName;
    }

    public void setStoreKeyName(String storeKeyName) {
        this.storeKeyName = storeKeyName;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<HomePageBannerItem> getItems() {
        return items;
    }

    public void setItems(List<HomePageBannerItem> items) {
        this.items = items;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    // Reads values in exactly the order writeToParcel writes them. Reordering either one without
    // the other shifts every later value.
    protected HomeBanner(Parcel in)
    {
        // 0 = null, 1 = true, 2 = false
        byte visibleVal = in.readByte();
        // Example: false is written as 0x02, which is not 0x00 and not 0x01, so visible becomes
        // false. 0x00 gives null.
        visible = visibleVal == 0x00 ? null : visibleVal == 0x01;
        id = in.readString();
        storeKeyName = in.readString();
        componentType = in.readString();
        heightSize = in.readString();
        alignContent = in.readString();
        orientation = in.readString();

        status = in.readString();
        searchQuery = in.readString();
        // A flag of 0x00 means no int follows. Any other flag means the next int is the order.
        if (in.readByte() == 0x00)
        {
            order = null;
        } else
        {
            order = in.readInt();
        }
        heading= in.readString();
        description = in.readString();
        // A fresh list is filled, so items is never null after unparcelling.
        this.items = new ArrayList<>();
        in.readList(this.items, HomePageBannerItem.class.getClassLoader());
    }


    // Android finds this by its public static name CREATOR to rebuild banners and banner arrays
    // from a Parcel.
    public static final Creator<HomeBanner> CREATOR = new Creator<HomeBanner>() {
        @Override
        public HomeBanner createFromParcel(Parcel in) {
            return new HomeBanner(in);
        }

        @Override
        public HomeBanner[] newArray(int size) {
            return new HomeBanner[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }



    // Leaves out homeBannerId. Every item in items must be a type that Parcel.writeList can write.
    @Override
    public void writeToParcel (Parcel parcel, int i)
    {
        parcel.writeByte((byte) (visible == null ? 0x00 : visible ? 0x01 : 0x02));
        parcel.writeString(id);
        parcel.writeString(storeKeyName);
        parcel.writeString(componentType);
        parcel.writeString(heightSize);
        parcel.writeString(alignContent);
        parcel.writeString(orientation);
        parcel.writeString(status);
        parcel.writeString(searchQuery);
        if (order == null) {
            parcel.writeByte((byte) 0x00);
        } else {
            parcel.writeByte((byte) 0x01);
            parcel.writeInt(order);
        }
        parcel.writeString(heading);
        parcel.writeString(description);
        parcel.writeList(items);
    }
}
