package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Float limits read from the max, min and step keys.
 */
data class MeasureLimitMetric(
  @FieldName("max") val max: Float,
  @FieldName("min") val min: Float,
  @FieldName( "step") val step: Float
)
