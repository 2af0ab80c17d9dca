package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The display-button answer: whether the size button shows for the product, its label, and the
 * session key the later requests send back as "sk".
 */
data class DisplayButtonResponse(
    @SerializedName("show") val show: Boolean,
    @SerializedName("text") val text: String?,
    @SerializedName("sk") val sk: String?
)
