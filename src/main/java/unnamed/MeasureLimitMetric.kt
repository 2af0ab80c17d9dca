/*
 * Gson model for a numeric range: minimum, maximum and step, all required Float values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MeasureLimitMetric(
  @SerializedName("max") val max: Float,
  @SerializedName("min") val min: Float,
  @SerializedName( "step") val step: Float
)
