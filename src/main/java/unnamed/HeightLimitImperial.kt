package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * step is private, so code outside this class cannot read it.
 */
public data class HeightLimitImperial(
    @JsonKey("max") val max: HeightImperial,
    @JsonKey("min") val min: HeightImperial,
    @JsonKey("step") private val step: Float
)
