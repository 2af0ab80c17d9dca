package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Imperial input limits: height bounds are feet plus inches, the others inches/pounds/years.
 */
data class LimitsImperial(
    @SerializedName("age") val age: MeasureLimitMetric,
    @SerializedName("chest") val chest: MeasureLimitMetric,
    @SerializedName("height") val height: HeightLimitImperial,
    @SerializedName("hips") val hips: MeasureLimitMetric,
    @SerializedName("waist") val waist: MeasureLimitMetric,
    @SerializedName("weight") val weight: MeasureLimitMetric,
    @SerializedName("foot") val foot: MeasureLimitMetric
)
