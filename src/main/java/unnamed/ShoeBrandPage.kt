package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of the shoe-brand search.
 */
data class ShoeBrandPage(
    @SerializedName("items") val items: ArrayList<ShoeFavs>
)
