package unnamed

import com.google.gson.annotations.SerializedName

/**
 * sizes maps each region to its [label, values] pairs.
 */
data class ShoeFavs(
  @SerializedName("id") val id:Int,
  @SerializedName("text") val text:String,
  @SerializedName("thumb") val thumb:String,
  @SerializedName("sizes") val sizes:Map<String, ArrayList<ArrayList<Any>>>)
