package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Since "in" is a Kotlin keyword, the JSON key "in" maps to inX.
 */
public data class HeightImperial(
    @JsonKey("ft") val ft: Float,
    @JsonKey("in") val inX: Float
)
