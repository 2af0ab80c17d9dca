/*
 * Gson request body for an order, holding order and item identifiers, sizes, currency, prices,
 * totals, shipping and several session fields, all nullable. Every property is private, so values
 * enter only through the constructor and leave through Gson's reflective field serialization.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class OrderRequest
  (
  @SerializedName("order_id") private val orderId: String?,
  @SerializedName("product_ids") private val productIds: List<String>?,
  @SerializedName("variation_ids") private val variationIds: List<String>?,
  @SerializedName("sizes") private val sizes: List<String>?,
  @SerializedName("sizes_system") private val sizesSystem: List<String>?,
  @SerializedName("currency") private val currency: String?,
  @SerializedName("prices_vat") private val pricesVat: List<String>?,
  @SerializedName("prices_no_vat") private val pricesNoVat: List<String>?,
  @SerializedName("total_vat") private val totalVat: String?,
  @SerializedName("total_no_vat") private val totalNoVat: String?,
  @SerializedName("shipping_cost") private val shippingCost: String?,
  @SerializedName("sk") private val sk: String?,
  @SerializedName("user") private val user: String?,
  @SerializedName("ref") private val ref: String?,
  @SerializedName("language") private val language: String?)
