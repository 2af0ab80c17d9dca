/*
 * Describes one node of a category tree as read from JSON with Gson. Each field takes its
 * camelCase key or the listed capitalised alternate. A node nests further nodes through two
 * self-typed lists, children and categories, so the structure can be any depth. Getters return the
 * stored fields directly, including the lists themselves, so callers that change a returned list
 * change the node.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import java.io.Serializable;
import java.util.List;

public class CategoryTree implements Serializable {

    @SerializedName(alternate = {"Title"}, value = "title")
    private String title;


    @SerializedName(alternate = {"MetaTagDescription"}, value = "metaTagDescription")

    private String metaTagDescription;

    @SerializedName(alternate = {"Images"}, value = "images")

    private List<Resource> images;

    @SerializedName(alternate = {"Buttons"}, value = "buttons")

    private List<HomePageBannerItem> buttons;

    @SerializedName(alternate = {"Query"}, value = "query")

    private String query;

    @SerializedName(alternate = {"IsClickable"}, value = "isClickable")

    private Boolean isClickable;

    @SerializedName(alternate = {"Name"}, value = "name")

    private String name;

    /**
     * Primitive boolean, so an absent key leaves false, unlike isClickable, which stays null when
     * missing.
     */
    @SerializedName(alternate = {"HasChildren"}, value = "hasChildren")

    private boolean hasChildren;

    @SerializedName(alternate = {"Url"}, value = "url")

    private String url;

    /**
     * Accepts both "ID" and "Id" besides "id"; as a primitive long, an absent id leaves 0, which
     * cannot be told apart from an explicit 0.
     */
    @SerializedName(alternate = {"ID", "Id"}, value = "id")

    private long id;

    /**
     * children and categories are two separate lists of nested nodes; nothing here merges them, so
     * a caller must read the one the response fills.
     */
    @SerializedName(alternate = {"Children"}, value = "children")

    private List<CategoryTree> children;

    @SerializedName(alternate = {"Categories"}, value = "categories")

    private List<CategoryTree> categories;

    /**
     * Starts at 0, which is also the value an absent key leaves.
     */
    @SerializedName(alternate = {"TypeOrder"}, value = "typeOrder")

    private int typeOrder = 0;

    public final List<HomePageBannerItem> getButtons() {
        return this.buttons;
    }

    public final List<CategoryTree> getCategories() {
        return this.categories;
    }

    public final List<CategoryTree> getChildren() {
        return this.children;
    }

    public final Boolean getClickable() {
        return this.isClickable;
    }

    public final boolean getHasChildren() {
        return this.hasChildren;
    }

    public final long getId() {
        return this.id;
    }

    public final List<Resource> getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuery() {
        return this.query;
    }

    public final int getTypeOrder() {
        return this.typeOrder;
    }

    /**
     * Returns the same field as getHasChildren; both accessors read hasChildren.
     */
    public final boolean isHasChildren() {
        return this.hasChildren;
    }
}
