package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * sizes is typed Any, so readers must check its runtime type.
 */
data class ShoeFavs(
  @FieldName("id") val id:Int,
  @FieldName("text") val text:String,
  @FieldName("thumb") val thumb:String,
  @FieldName("sizes") val sizes:Any)
