/*
 * Mutable pair of recommendation response and product id, both null initially.
 */
package com.evmerex.sizebutton.events

import androidx.annotation.Keep
import unnamed.SaveRecommendResponse

@Keep
class RecommendSizeEvent {
    var response: SaveRecommendResponse? = null
    var productId: String? = null

}
