package com.evmerex.sizebutton.utils

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * @constructor
 *
 * used to wrap the inputs for simpler operations
 *
 * [container] - the input's TextInputLayout
 *
 * [input] - the input's TextInputEditText
 *
 * [max] - max allowed value
 *
 * [min] - min allowed value
 *
 * [type] - what type of input it is
 *
 * [isInputFormHolderVisible] - is input (or toggle element holding it) visible
 *
 * [inputVisible] - is input visible state
 *
 * [skipListener] - should the listener continue or skip it
 *
 * [isImperialHeight] - is height input unit system still set to Imperial
 */
class InputShape(
    var container: TextInputLayout? = null,
    var input: TextInputEditText? = null,
    var max: Float = 120f,
    var min: Float = 20f,
    var type: String = "metric",
    var isInputFormHolderVisible: Boolean = true,
    var inputVisible: Int = View.VISIBLE,
    var skipListener: Boolean = false,
    var isImperialHeight: Boolean = false
)
