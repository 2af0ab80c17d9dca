/*
 * Gson-mapped, Serializable coupon record in which each field reads a snake_case JSON key or any
 * of its listed alternates. A field missing from the JSON keeps its initializer: placeholder
 * title, description and code, empty validity dates, and active set to true.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponData implements Serializable {
    /**
     * If the JSON holds several of these spellings, Gson keeps the value of the last one it reads.
     */
    @SerializedName(alternate = {"idUsuario", "IdUsuario", "userId", "UserId"}, value = "id_usuario")
    public String userId;

    @SerializedName(alternate = {"idCoupon", "IdCoupon"}, value = "id_coupon")
    public String couponId;

    @SerializedName(alternate = {"titleCoupon", "TitleCoupon"}, value = "title_coupon")
    public String title = "Titulo";

    @SerializedName(alternate = {"Description"}, value = "description")
    public String description = "Descripción";

    @SerializedName(alternate = {"validSince", "ValidSince"}, value = "valid_since")
    public String validSince = "";

    @SerializedName(alternate = {"validUntil", "ValidUntil"}, value = "valid_until")
    public String validUntil = "";

    @SerializedName(alternate = {"Cupon", "coupon", "Coupon"}, value = "cupon")
    public String couponCode = "CUPON";

    @SerializedName(alternate = {"Status"}, value = "status")
    public boolean active = true;
}
