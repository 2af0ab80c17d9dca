/*
 * Gson model of the specification filter groups, each a list of Filter values read from one of
 * several key spellings. A group missing from the JSON stays null. Only gnero and tipo accept more
 * than one alternate.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecificationFilters {

    /**
     * Accepts gnero, Gnero, Genero and the accented Género, while the Java name keeps the gnero
     * spelling.
     */
    @SerializedName(value = "gnero", alternate ={"Gnero", "Genero", "Género"})
    private List<Filter> gnero;
    @SerializedName(value = "capsula", alternate ="Capsula")
    private List<Filter> capsula;
    @SerializedName(value = "color", alternate ="Color")
    private List<Filter> color;
    @SerializedName(value = "talla", alternate ="Talla")
    private List<Filter> talla;
    @SerializedName(value = "fit", alternate ="Fit")
    private List<Filter> fit;
    /**
     * Also matches multi-word keys with spaces, which a Java field name could not carry.
     */
    @SerializedName(value = "tipo", alternate ={"Tipo", "Tipo de producto", "Tipo de Producto"})
    private List<Filter> tipo;
    /**
     * Here value is capitalized and the lower-case form is the alternate, the reverse of the other
     * fields; the same holds for Adaptive.
     */
    @SerializedName(value = "Coleccion", alternate ="coleccion")
    private List<Filter> Coleccion;
    @SerializedName(value = "Adaptive", alternate ="adaptive")
    private List<Filter> Adaptive;

    public List<Filter> getGnero() {
        return gnero;
    }

    public void setGnero(List<Filter> gnero) {
        this.gnero = gnero;
    }

    public List<Filter> getCapsula() {
        return capsula;
    }

    public void setCapsula(List<Filter> capsula) {
        this.capsula = capsula;
    }

    public List<Filter> getColor() {
        return color;
    }

    public void setColor(List<Filter> color) {
        this.color = color;
    }

    public List<Filter> getTalla() {
        return talla;
    }

    public void setTalla(List<Filter> talla) {
        this.talla = talla;
    }

    public List<Filter> getFit() {
        return fit;
    }

    public void setFit(List<Filter> fit) {
        this.fit = fit;
    }

    public List<Filter> getTipo() {
        return tipo;
    }

    public void setTipo(List<Filter> tipo) {
        this.tipo = tipo;
    }

    public List<Filter> getColeccion() {
        return Coleccion;
    }

    public void setColeccion(List<Filter> coleccion) {
        Coleccion = coleccion;
    }

    public List<Filter> getAdaptive() {
        return Adaptive;
    }

    public void setAdaptive(List<Filter> adaptive) {
        Adaptive = adaptive;
    }
}
