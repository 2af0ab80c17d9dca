package unnamed;

import java.io.Serializable;
import java.util.List;

public class CategoryNode implements Serializable {

    @JsonField(alternate = {"Title"}, value = "title")
    private String title;


    @JsonField(alternate = {"MetaTagDescription"}, value = "metaTagDescription")

    private String metaTagDescription;

    @JsonField(alternate = {"Images"}, value = "images")

    private List<ImageItem> images;

    @JsonField(alternate = {"Buttons"}, value = "buttons")

    private List<ShelfItem> buttons;

    @JsonField(alternate = {"Query"}, value = "query")

    private String query;

    @JsonField(alternate = {"IsClickable"}, value = "isClickable")

    private Boolean isClickable;

    @JsonField(alternate = {"Name"}, value = "name")

    private String name;

    @JsonField(alternate = {"HasChildren"}, value = "hasChildren")

    private boolean hasChildren;

    @JsonField(alternate = {"Url"}, value = "url")

    private String url;

    @JsonField(alternate = {"ID", "Id"}, value = "id")

    private long id;

    @JsonField(alternate = {"Children"}, value = "children")

    private List<CategoryNode> children;

    @JsonField(alternate = {"Categories"}, value = "categories")

    private List<CategoryNode> categories;

    @JsonField(alternate = {"TypeOrder"}, value = "typeOrder")

    private int typeOrder = 0;

    public final List getButtons() {
        return this.buttons;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final List getChildren() {
        return this.children;
    }

    public final Boolean getIsClickable() {
        return this.isClickable;
    }

    public final boolean getHasChildren() {
        return this.hasChildren;
    }

    public final long getId() {
        return this.id;
    }

    public final List getImages() {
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

    public final boolean isHasChildren() {
        return this.hasChildren;
    }
}
