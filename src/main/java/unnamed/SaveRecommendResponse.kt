package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to its SerializedName key. status and uid default to empty, and extra defaults to
 * null. branding, uid and evmerexInStock are private.
 */
data class SaveRecommendResponse(
  @SerializedName("branding") private val branding: String,
  @SerializedName("extra") val extra: HashMap<String, String>? = null,
  @SerializedName("status") val status: String = "",
  @SerializedName("uid") private val uid: String = "",
  @SerializedName("evmerex_in_stock") private val evmerexInStock: Boolean,
  @SerializedName("evmerex_quicksize_text") val evmerexQuicksizeText: String,
  @SerializedName("evmerex_size") var evmerexSize: String,
  @SerializedName("evmerex_size_country") var evmerexSizeCountry: String,
  @SerializedName("evmerex_size_country_system") val evmerexSizeCountrySystem: String,
  @SerializedName("evmerex_size_result") val evmerexSizeResult: String,
)
