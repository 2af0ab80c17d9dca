/*
 * Gson maps the open-popup JSON onto three nested data classes: PopupData holds the product fields
 * and lists, PopupLimits holds the input bounds found under "limits", and SubjectTables holds the
 * default measures found under "data". Apart from the two limit sets, every field has a nullable
 * type, so a missing key does not need a value on the Kotlin side.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The open-popup payload that the size form carries from screen to screen: the product, its
 * input limits, the default subject measures per sex and, for shoes, the favourite brands.
 */
data class PopupData(
    @SerializedName("id") val id: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("shopId") val shopId: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("logoUrl") val logoUrl: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("sex") val sex: String?,
    @SerializedName("onlyHeight") val onlyHeight: Boolean?,
    @SerializedName("measures") val measures: List<String>?,
    @SerializedName("sizes") val sizes: List<String>?,
    @SerializedName("fitTypes") val fitTypes: List<String>?,
    @SerializedName("level") val level: String?,
    @SerializedName("limits") val limits: PopupLimits?,
    @SerializedName("data") val data: SubjectTables?,
    @SerializedName("favorites") val favorites: ArrayList<ShoeFavs>,
    @SerializedName("defaultShoeSystem") val defaultShoeSystem: String?,
    @SerializedName("unitSystem") val unitSystem: String?,
    @SerializedName("region") val region: String?
)

/**
 * Groups the bounds for both unit systems: LimitsMetric comes from "metric" and LimitsImperial
 * from "imperial".
 */
data class PopupLimits(
    @SerializedName("metric") val metric: LimitsMetric,
    @SerializedName("imperial") val imperial: LimitsImperial
)

/**
 * Holds the per-sex default measures in both units, DataMetric under "dataMetric" and
 * ImperialSizeData under "dataImperial", and either one may be null.
 */
data class SubjectTables(
    @SerializedName("dataMetric") val dataMetric: DataMetric?,
    @SerializedName("dataImperial") val dataImperial: ImperialSizeData?
)
