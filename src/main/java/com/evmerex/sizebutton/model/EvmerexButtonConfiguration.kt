package com.evmerex.sizebutton.model

import androidx.annotation.Keep

/**
 * What the host page tells the size button: the product shown and the user asking (the app sends
 * "AnonymousUser" for guests).
 */
@Keep
class EvmerexButtonConfiguration {
    var productId: String? = null
    var user: String? = null
}
