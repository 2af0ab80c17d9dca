/*
 * Gson maps the JSON keys sex and q onto two nullable strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FilterParams {
    @SerializedName(value = "sex")
    var sex: String? = null

    @SerializedName(value = "q")
    var query: String? = null
}
