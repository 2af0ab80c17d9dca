/*
 * Gson model holding one MeasureLimitMetric per named measure, each field mapped to its lowercase
 * JSON key: age, chest, height, hips, waist, weight and foot.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LimitsMetric(
    @field:SerializedName("age")
    val age: MeasureLimitMetric,
    @field:SerializedName("chest")
    val chest: MeasureLimitMetric,
    @field:SerializedName("height")
    val height: MeasureLimitMetric,
    @field:SerializedName("hips")
    val hips: MeasureLimitMetric,
    @field:SerializedName("waist")
    val waist: MeasureLimitMetric,
    @field:SerializedName("weight")
    val weight: MeasureLimitMetric,
    @field:SerializedName("foot")
    val foot: MeasureLimitMetric
)
