package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Both fields default to null, so either measurement system may be absent.
 */
data class Data(
  @FieldName("imperial")
  val dataImperial: ImperialSizeData? = null,
  @FieldName( "metric")
  val dataMetric: DataMetric? = null,
)
