package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable payload. Each field takes its camelCase JSON key or the capitalised alternate, so
 * either spelling in the input fills the same field.
 */
public class HomeContent implements Serializable {

    @JsonName(value = "estados", alternate = {"Estados"})
    List<StateList.StateItem> estados;
    @JsonName(value = "collections", alternate = {"Collections"})
    List<ItemInfo> collections;

    @JsonName(value = "featuredProducts", alternate = {"FeaturedProducts"})
    private List<Category> featuredProducts;

    @JsonName(value = "clusters", alternate = {"Clusters"})
    List<Product2> clusters;

    @JsonName(value = "deeplinks", alternate = {"Deeplinks"})
    List<Deeplink> deeplinks;

    @JsonName(value = "colores", alternate = {"Colores"})
    List<ColorList.ColorItem> colores;
    @JsonName(value = "newSize", alternate = {"NewSize"})
    NewSizeInfo newSize;

    /**
     * Starts as false. It is a boxed Boolean, so callers unbox what the getter returns.
     */
    @JsonName(value = "isEventActive", alternate = {"IsEventActive"})
    Boolean isEventActive = false;

    @JsonName(value = "isNewsActive", alternate = {"IsNewsActive"})
    Boolean isNewsActive = false;

    @JsonName(value = "sizes", alternate = {"Sizes"})
    List<Object> sizes;

    /**
     * These getters return raw List types, so callers get no element type and must cast each item.
     */
    public final List getSizes() {
        return this.sizes;
    }

    public final Boolean getIsEventActive() {
        return this.isEventActive;
    }

    public final List getCollections() {
        return this.collections;
    }

    public final List getClusters() {
        return this.clusters;
    }

    /**
     * Reads a field declared further down. Where a field is declared does not affect access.
     */
    public final List getClusterHighlights() {
        return this.clusterHighlights;
    }

    public final List getColores() {
        return this.colores;
    }

    public final Boolean getIsNewsActive() {
        return this.isNewsActive;
    }

    public final List getDeeplinks() {
        return this.deeplinks;
    }

    public final List getFeaturedProducts() {
        return this.featuredProducts;
    }

    public final NewSizeInfo getNewSize() {
        return this.newSize;
    }

    public final String getQueryPopulars() {
        return this.queryPopulars;
    }

    public final List getPromos() {
        return this.promos;
    }

    public final List getFreeShipping() {
        return this.freeShipping;
    }

    /**
     * Unlike most fields, the primary key here is snake_case, with both PascalCase and camelCase
     * accepted as alternates.
     */
    @JsonName(value = "free_shipping", alternate = {"FreeShipping", "freeShipping"})
    List<Object> freeShipping;

    @JsonName(value = "campaign_image", alternate = {"CampaignImage", "campaignImage"})
    List<Object> campaignImage;

    @JsonName(value = "queryPopulars", alternate = { "QueryPopulars"})
    String queryPopulars;

    @JsonName(value = "promos", alternate = { "Promos"})
    List<Product2.Promotion> promos;

    @JsonName(value = "pwp", alternate = { "Pwp"})
    ArrayList<Object> pwp;

    @JsonName(value = "topIcon", alternate = { "TopIcon"})
    String topIcon;

    /**
     * The alternate is a single string, not an array. An annotation array element accepts one
     * value written this way.
     */
    @JsonName(value = "clusterHighlights", alternate = "ClusterHighlights")
    List<Object> clusterHighlights;


    /**
     * One entry of the collections list. Id is an Integer and may be null, while priority is kept
     * as a String.
     */
    public static class ItemInfo implements Serializable {
        @JsonName(value = "name", alternate = { "Name"})
        String name;
        @JsonName(value = "text", alternate = { "Text"})
        String text;
        @JsonName(value = "color", alternate = { "Color"})
        String color;
        @JsonName(value = "display", alternate = { "Display"})
        String display;
        @JsonName(value = "id", alternate = { "Id"})
        Integer id;
        @JsonName(value = "priority", alternate = { "Priority"})
        String priority;
    }

}
