/*
 * Gson model holding optional imperial and metric size data; both default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Data(
  @SerializedName("imperial")
  val dataImperial: ImperialSizeData? = null,
  @SerializedName( "metric")
  val dataMetric: DataMetric? = null,
)
