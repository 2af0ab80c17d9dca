/*
 * Groups the standard Android XML attribute namespace with attribute names such as text, textSize
 * and padding as constants.
 */
package com.evmerex.sizebutton.constants

object ButtonAttributes {
    const val ATTRS_NAMESPACE: String = "http://schemas.android.com/apk/res/android"
    const val ID = "id"
    const val TEXT = "text"
    const val TEXT_SIZE = "textSize"
    const val TEXT_COLOR = "textColor"
    const val TEXT_ALL_CAPS = "textAllCaps"
    const val TEXT_STYLE = "textStyle"
    const val BACKGROUND = "background"
    const val PADDING = "padding"
}
