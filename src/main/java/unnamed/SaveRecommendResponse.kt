package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Each property maps to its FieldName key. status and uid default to empty, and extra defaults to
 * null. branding, uid and evmerexInStock are private.
 */
data class SaveRecommendResponse(
  @FieldName("branding") private val branding: String,
  @FieldName("extra") val extra: HashMap<String, String>? = null,
  @FieldName("status") val status: String = "",
  @FieldName("uid") private val uid: String = "",
  @FieldName("evmerex_in_stock") private val evmerexInStock: Boolean,
  @FieldName("evmerex_quicksize_text") val evmerexQuicksizeText: String,
  @FieldName("evmerex_size") var evmerexSize: String,
  @FieldName("evmerex_size_country") var evmerexSizeCountry: String,
  @FieldName("evmerex_size_country_system") val evmerexSizeCountrySystem: String,
  @FieldName("evmerex_size_result") val evmerexSizeResult: String,
)
