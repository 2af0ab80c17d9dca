/*
 * Holds lists of error messages, each keyed by a JSON field name, which Gson fills from a response
 * body. Each list maps to one key through its SerializedName, so the Kotlin names may change but
 * those strings must match the JSON. A key missing from the JSON leaves its list null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class EcommerceErrors {
    @SerializedName("non_field_errors")
    private var nonFieldErrors: List<String>? = null

    @SerializedName("ecommerce")
    private var ecommerce: List<String>? = null

    @SerializedName("order_id")
    private var orderId: List<String>? = null

    @SerializedName("product_ids")
    private var productIds: List<String>? = null

    @SerializedName("variation_ids")
    private var variationIds: List<String>? = null

    @SerializedName("sizes")
    private var sizes: List<String>? = null

    @SerializedName("sizes_system")
    private var sizesSystem: List<String>? = null

    @SerializedName("prices_no_vat")
    private var pricesNoVat: List<String>? = null

    @SerializedName("prices_vat")
    private var pricesVat: List<String>? = null

    @SerializedName("total_no_vat")
    private var totalNoVat: List<String>? = null

    @SerializedName("total_vat")
    private var totalVat: List<String>? = null

    @SerializedName("shipping_cost")
    private var shippingCost: List<String>? = null

    /**
     * Gson sets these private fields by reflection, so they need no setters.
     */
    @SerializedName("currency")
    private var currency: List<String>? = null

}
