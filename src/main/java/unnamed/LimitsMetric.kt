package unnamed

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Each property carries its own serialized key, so renaming a property leaves the key unchanged.
 */
data class LimitsMetric(
    @field:SerializedKey("age")
    val age: MeasureLimitMetric,
    @field:SerializedKey("chest")
    val chest: MeasureLimitMetric,
    @field:SerializedKey("height")
    val height: MeasureLimitMetric,
    @field:SerializedKey("hips")
    val hips: MeasureLimitMetric,
    @field:SerializedKey("waist")
    val waist: MeasureLimitMetric,
    @field:SerializedKey("weight")
    val weight: MeasureLimitMetric,
    @field:SerializedKey("foot")
    val foot: MeasureLimitMetric
)
