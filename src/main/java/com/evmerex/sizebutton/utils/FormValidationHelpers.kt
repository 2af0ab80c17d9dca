/*
 * Checks wrapped text inputs against their numeric ranges, writes a range hint as the error on any
 * out-of-range field, and reports whether any checked field still shows an error.
 */
package com.evmerex.sizebutton.utils

import android.view.View
import kotlin.math.roundToInt

object FormValidationHelpers {

    /**
     * Check if all inputs are valid, we assume that if
     * [InputShape.container].error is blank the value is valid
     */
    fun isArrayInputsValid(inputsList: List<InputShape>, checkForVisibleInputs: Boolean = false): Boolean {

        val inputs: List<InputShape> = if (checkForVisibleInputs) {
            // With the flag set, inputs whose own visibility is not VISIBLE are also skipped.
            inputsList.filter { it.isInputFormHolderVisible && it.inputVisible == View.VISIBLE }
        } else {
            inputsList.filter { it.isInputFormHolderVisible }
        }

        var result = true
        for (valueShape: InputShape in inputs) {
            val value = valueShape.input!!.text.toString()
            val intValue = value.toIntOrNull()
            // Non-integer text such as "12.5" also fails. With min 20 and max 120, the error reads
            // "20 - 120".
            if (intValue == null || intValue < valueShape.min || intValue > valueShape.max) {
                valueShape.container!!.error =
                    "${valueShape.min.roundToInt()} - ${
                        valueShape.max.roundToInt()
                    }"
            }

            // The check reads the error after it may have been set. Errors are never cleared here,
            // so an error set earlier still fails the result.
            val error = valueShape.container!!.error
            if (error != null && !error.isBlank()) {
                result = false
            }
        }

        return result
    }

}
