package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Since "in" is a Kotlin keyword, the JSON key "in" maps to inches.
 */
public data class HeightImperial(
    @SerializedName("ft") val feet: Float,
    @SerializedName("in") val inches: Float
)
