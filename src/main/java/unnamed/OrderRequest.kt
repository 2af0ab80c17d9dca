package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * This is not a data class, so it has no generated equals or copy. Every field is private and
 * nullable, and prices and totals are Strings.
 */
class OrderRequest
  (
  @FieldName("order_id") private val orderId: String?,
  @FieldName("product_ids") private val productIds: List<String>?,
  @FieldName("variation_ids") private val variationIds: List<String>?,
  @FieldName("sizes") private val sizes: List<String>?,
  @FieldName("sizes_system") private val sizesSystem: List<String>?,
  @FieldName("currency") private val currency: String?,
  @FieldName("prices_vat") private val pricesVat: List<String>?,
  @FieldName("prices_no_vat") private val pricesNoVat: List<String>?,
  @FieldName("total_vat") private val totalVat: String?,
  @FieldName("total_no_vat") private val totalNoVat: String?,
  @FieldName("shipping_cost") private val shippingCost: String?,
  @FieldName("sk") private val sk: String?,
  @FieldName("user") private val user: String?,
  @FieldName("ref") private val ref: String?,
  @FieldName("language") private val language: String?)
