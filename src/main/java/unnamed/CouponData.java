package unnamed;

import java.io.Serializable;

public class CouponData implements Serializable {
    @FieldAlias(alternate = {"idUsuario", "IdUsuario", "userId", "UserId"}, value = "id_usuario")
    public String userId;

    @FieldAlias(alternate = {"idCoupon", "IdCoupon"}, value = "id_coupon")
    public String couponId;

    @FieldAlias(alternate = {"titleCoupon", "TitleCoupon"}, value = "title_coupon")
    public String title = "Titulo";

    @FieldAlias(alternate = {"Description"}, value = "description")
    public String description = "Descripción";

    @FieldAlias(alternate = {"validSince", "ValidSince"}, value = "valid_since")
    public String validSince = "";

    @FieldAlias(alternate = {"validUntil", "ValidUntil"}, value = "valid_until")
    public String validUntil = "";

    @FieldAlias(alternate = {"Cupon", "coupon", "Coupon"}, value = "cupon")
    public String couponCode = "CUPON";

    @FieldAlias(alternate = {"Status"}, value = "status")
    public boolean active = true;
}
