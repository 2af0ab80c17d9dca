/*
 * A coupon record that Gson fills from JSON. Each field is bound to its key by @SerializedName.
 * When Gson builds the object through the no-argument constructor, the placeholder values assigned
 * at declaration remain for any key absent from the JSON.
 */
package com.cyvabex.th.Services.API.Models.RuletaCupones;

import com.google.gson.annotations.SerializedName;

public class CuponesRuleta {

    @SerializedName("id_coupon")
    public String id_coupon;
    @SerializedName("title_coupon")
    public String title_coupon = "Titulo";
    @SerializedName("description")
    public String description = "Descripción";
    @SerializedName("valid_since")
    public String valid_since = "01/10/23";
    @SerializedName("valid_until")
    public String valid_until = "31/10/23";
    @SerializedName("cupon")
    public String cupon = "CUPON";
    /**
     * A primitive, so it can never be null, and it stays true when the key is absent.
     */
    @SerializedName("status")
    public boolean status = true;
    @SerializedName("id_usuario")
    public String id_usuario;

    public CuponesRuleta() {
        // Constructor vacío (por defecto)
    }

    /**
     * The parameter order differs from the field order: valid_since and valid_until come before
     * description. id_usuario is not a parameter.
     */
    public CuponesRuleta(String id_coupon, String title_coupon, String valid_since, String valid_until, String description, String cupon, boolean status) {
        this.id_coupon = id_coupon;
        this.title_coupon = title_coupon;
        this.valid_since = valid_since;
        this.valid_until = valid_until;
        this.description = description;
        this.cupon = cupon;
        this.status = status;
    }


    public String getId_coupon() {
        return id_coupon;
    }


    public String getTitle_coupon() {
        return title_coupon;
    }

    public String getValid_since() {
        return valid_since;
    }

    public String getValid_until() {
        return valid_until;
    }

    public String getDescription() {
        return description;
    }

    public boolean getStatus() {
        return status;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public void setId_usuario(String id_usuario) {
        this.id_usuario = id_usuario;
    }

    public String getId_usuario() {
        return id_usuario;
    }


}
