/*
 * Holds product filter facets deserialized by Gson, each a list of FilterItem. Every field accepts
 * its primary JSON key or any listed alternate, mostly case variants. A key absent from the JSON
 * leaves its field null, and the getters return the stored lists without copying.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductAttributes implements Serializable {

    @SerializedName(value = "Adaptive", alternate = {"adaptive"})
    private List<FilterItem> adaptive;

    @SerializedName(value = "capsula", alternate = {"Capsula"})
    private List<FilterItem> capsule;

    @SerializedName(value = "Coleccion", alternate = {"coleccion"})
    private List<FilterItem> collection;

    @SerializedName(value = "color", alternate = {"Color"})
    private List<FilterItem> color;

    @SerializedName(value = "Corte", alternate = {"corte"})
    private List<FilterItem> cut;

    @SerializedName(value = "fit", alternate = {"Fit"})
    private List<FilterItem> fit;

    /**
     * Several spellings of the gender key, including the accented form, all land in this field.
     */
    @SerializedName(value = "gnero", alternate = {"Gnero", "Genero", "G\u00e9nero"})
    private List<FilterItem> gender;

    @SerializedName(value = "talla", alternate = {"Talla"})
    private List<FilterItem> size;

    @SerializedName(value = "Talla Ropa", alternate = {"talla ropa"})
    private List<FilterItem> clothingSize;
    /**
     * Both "tipo" and "Tipo de producto" style keys fill the same type list.
     */
    @SerializedName(value = "tipo", alternate = {"Tipo", "Tipo de producto", "Tipo de Producto"})
    private List<FilterItem> type;

    public final List getAdaptive() {
        return adaptive;
    }

    public final List getCapsule() {
        return capsule;
    }

    public final List getCollection() {
        return collection;
    }

    public final List getColor() {
        return color;
    }

    public final List getCut() {
        return cut;
    }

    public final List getFit() {
        return fit;
    }

    public final List getGender() {
        return gender;
    }

    public final List getSize() {
        return size;
    }

    public final List getClothingSize() {
        return clothingSize;
    }

    public final List getType() {
        return type;
    }
}
