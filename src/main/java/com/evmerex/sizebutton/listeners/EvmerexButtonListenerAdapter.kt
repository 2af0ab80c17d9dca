/*
 * Per-product recommendation callback; onButtonClicked defaults to empty, so overriding it is
 * optional.
 */
package com.evmerex.sizebutton.listeners

import androidx.annotation.Keep
import unnamed.SaveRecommendResponse

@Keep
interface EvmerexButtonListenerAdapter {
    fun onRecommendedSize(productId: String, data: SaveRecommendResponse)
    fun onButtonClicked(productId: String) {}
}
