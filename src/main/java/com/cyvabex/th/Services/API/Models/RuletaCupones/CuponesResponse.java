/*
 * Gson target for a response whose "cupones" array maps to a list of CuponesRuleta; the list stays
 * null if the key is missing.
 */
package com.cyvabex.th.Services.API.Models.RuletaCupones;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CuponesResponse {

    @SerializedName("cupones")
    public List<CuponesRuleta> cupones;

    public List<CuponesRuleta> getCupones() {
        return cupones;
    }

    public void setCupones(List<CuponesRuleta> cupones) {
        this.cupones = cupones;
    }

}
