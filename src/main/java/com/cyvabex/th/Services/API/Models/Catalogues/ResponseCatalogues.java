/*
 * Gson model of a catalogues response that bundles states, collections, clusters, colours, sizes,
 * promotions and feature flags, which callers read through getters. Each field accepts its lower
 * camel-case JSON key or the capitalised alternate, and the two snake_case fields also accept
 * camel-case spellings. Getters return the stored references directly, so an absent list key comes
 * back as null, not as an empty list.
 */
package com.cyvabex.th.Services.API.Models.Catalogues;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Products.Sizes;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseCatalogues implements Serializable {

    @SerializedName(value = "estados", alternate = {"Estados"})
    List<ResponseCatalogoEstados.Estado> estados;
    @SerializedName(value = "collections", alternate = {"Collections"})
    List<Collection> collections;

    @SerializedName(value = "featuredProducts", alternate = {"FeaturedProducts"})
    private List<Object> featuredProducts;

    @SerializedName(value = "clusters", alternate = {"Clusters"})
    List<Badge> clusters;

    @SerializedName(value = "deeplinks", alternate = {"Deeplinks"})
    List<Object> deeplinks;

    @SerializedName(value = "colores", alternate = {"Colores"})
    List<ResponseColors.Color> colores;
    @SerializedName(value = "newSize", alternate = {"NewSize"})
    NewSize newSize;

    /**
     * Gson builds this class through its implicit no-arg constructor, so the field initialiser
     * runs first and the flag stays false when the key is absent.
     */
    @SerializedName(value = "isEventActive", alternate = {"IsEventActive"})
    Boolean isEventActive = false;

    @SerializedName(value = "isNewsActive", alternate = {"IsNewsActive"})
    Boolean isNewsActive = false;

    @SerializedName(value = "sizes", alternate = {"Sizes"})
    List<Sizes> sizes;

    /**
     * Returns the stored list itself, which the caller shares with this object, or null when no
     * sizes key was present.
     */
    public final List<Sizes> getSizes() {
        return this.sizes;
    }

    public final Boolean getEventActive() {
        return this.isEventActive;
    }

    public final List<Collection> getCollections() {
        return this.collections;
    }

    public final List<Badge> getClusters() {
        return this.clusters;
    }

    public final List<ClusterHighlights> getClusterHighlights() {
        return this.clusterHighlights;
    }

    public final List<ResponseColors.Color> getColores() {
        return this.colores;
    }

    public final Boolean getIsNewsActive() {
        return this.isNewsActive;
    }

    /**
     * The raw List holds whatever Gson produced for untyped JSON, such as maps, lists, strings or
     * doubles.
     */
    public final List getDeeplinks() {
        return this.deeplinks;
    }

    public final List getFeaturedProducts() {
        return this.featuredProducts;
    }

    public final NewSize getNewSize() {
        return this.newSize;
    }

    public final String getQueryPopulars() {
        return this.queryPopulars;
    }

    public final List<Badge.Promotion> getPromos() {
        return this.promos;
    }

    public final List getFreeShipping() {
        return this.freeShipping;
    }

    /**
     * Accepts three spellings: free_shipping, FreeShipping and freeShipping.
     */
    @SerializedName(value = "free_shipping", alternate = {"FreeShipping", "freeShipping"})
    List<Object> freeShipping;

    @SerializedName(value = "campaign_image", alternate = {"CampaignImage", "campaignImage"})
    List<Object> campaignImage;

    @SerializedName(value = "queryPopulars", alternate = { "QueryPopulars"})
    String queryPopulars;

    @SerializedName(value = "promos", alternate = { "Promos"})
    List<Badge.Promotion> promos;

    @SerializedName(value = "pwp", alternate = { "Pwp"})
    ArrayList<Object> pwp;

    @SerializedName(value = "topIcon", alternate = { "TopIcon"})
    String topIcon;

    @SerializedName(value = "clusterHighlights", alternate = "ClusterHighlights")
    List<ClusterHighlights> clusterHighlights;


    /**
     * One collection entry. Every field accepts either casing of its key, and id is an Integer, so
     * a missing key leaves it null instead of 0.
     */
    public static class Collection implements Serializable {
        @SerializedName(value = "name", alternate = { "Name"})
        String name;
        @SerializedName(value = "text", alternate = { "Text"})
        String text;
        @SerializedName(value = "color", alternate = { "Color"})
        String color;
        @SerializedName(value = "display", alternate = { "Display"})
        String display;
        @SerializedName(value = "id", alternate = { "Id"})
        Integer id;
        /**
         * Kept as a String, so Gson reads a numeric JSON value as its text.
         */
        @SerializedName(value = "priority", alternate = { "Priority"})
        String priority;
    }


    /**
     * One entry of the clusterHighlights list.
     */
    public static class ClusterHighlights implements Serializable {
    }
}
