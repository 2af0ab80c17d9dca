package unnamed

import com.google.gson.annotations.SerializedName as mn7

/**
 * Every field is a nullable list of strings that starts as null. All are private with no
 * accessors, so outside code can reach them only through reflection.
 */
class EcommerceErrors {
    @mn7("non_field_errors")
    private var nonFieldErrors: List<String>? = null

    @mn7("ecommerce")
    private var ecommerce: List<String>? = null

    @mn7("order_id")
    private var orderId: List<String>? = null

    @mn7("product_ids")
    private var productIds: List<String>? = null

    @mn7("variation_ids")
    private var variationIds: List<String>? = null

    @mn7("sizes")
    private var sizes: List<String>? = null

    @mn7("sizes_system")
    private var sizesSystem: List<String>? = null

    @mn7("prices_no_vat")
    private var pricesNoVat: List<String>? = null

    @mn7("prices_vat")
    private var pricesVat: List<String>? = null

    @mn7("total_no_vat")
    private var totalNoVat: List<String>? = null

    @mn7("total_vat")
    private var totalVat: List<String>? = null

    @mn7("shipping_cost")
    private var shippingCost: List<String>? = null

    @mn7("currency")
    private var currency: List<String>? = null

}
