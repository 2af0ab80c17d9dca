/*
 * Counts per specification group as SummaryItem values, covering gnero, capsula, color, talla and
 * fit only.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;

public class SummarySpecificationFilters {
    /**
     * Only Gnero is accepted besides gnero, so the Genero or Género keys that SpecificationFilters
     * reads are not counted here.
     */
    @SerializedName(value = "gnero", alternate = "Gnero")
    private SummaryItem gnero;
    @SerializedName(value = "capsula", alternate = "Capsula")
    private SummaryItem capsula;
    @SerializedName(value = "color", alternate = "Color")
    private SummaryItem color;
    @SerializedName(value = "talla", alternate = "Talla")
    private SummaryItem talla;
    /**
     * There are no count fields for tipo, Coleccion or Adaptive, so Gson ignores those keys when
     * reading.
     */
    @SerializedName(value = "fit", alternate = "Fit")
    private SummaryItem fit;

    public SummaryItem getCapsula() {
        return capsula;
    }

    public void setCapsula(SummaryItem capsula) {
        this.capsula = capsula;
    }

    public SummaryItem getColor() {
        return color;
    }

    public void setColor(SummaryItem color) {
        this.color = color;
    }

    public SummaryItem getFit() {
        return fit;
    }

    public void setFit(SummaryItem fit) {
        this.fit = fit;
    }

    public SummaryItem getGnero() {
        return gnero;
    }

    public void setGnero(SummaryItem gnero) {
        this.gnero = gnero;
    }

    public SummaryItem getTalla() {
        return talla;
    }

    public void setTalla(SummaryItem talla) {
        this.talla = talla;
    }
}
