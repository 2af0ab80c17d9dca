/*
 * Checks an integer field against an inclusive min–max range on every text change. A valid value
 * clears the container error and saves the form through updateSharedProfile. An empty or
 * out-of-range value shows the rounded range as the error, once the fragment's init flag is false.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

class InputRangeTextWatcher(
    private val min: Float,
    private val max: Float,
    private val fragment: YourMeasuresFormFragment,
    private val container: TextInputLayout
    ) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty() || s.toString().toInt() < min || s.toString().toInt() > max) {
            // While init is true a bad value does nothing at all, so filling in defaults never
            // marks a field.
            if (!fragment.init) {
                fragment.setInputError(
                    container,
                    "${min.roundToInt()} - ${max.roundToInt()}"
                )
                return
            }
        }
        else {
            fragment.setInputError(container,"")
            fragment.updateSharedProfile()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
