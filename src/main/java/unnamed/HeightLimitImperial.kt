/*
 * Gson-mapped range of imperial heights, holding a maximum, a minimum and a private step value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class HeightLimitImperial(
    @SerializedName("max") val max: HeightImperial,
    @SerializedName("min") val min: HeightImperial,
    @SerializedName("step") private val step: Float
)
