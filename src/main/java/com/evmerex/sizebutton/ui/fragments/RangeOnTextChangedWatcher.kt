/*
 * Checks an integer field during each edit against an inclusive min to max range, like the
 * after-edit variant, but also pushes valid values to the shared profile.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

class RangeOnTextChangedWatcher(
    private val min: Float,
    private val max: Float,
    private val fragment: MainFormFragment,
    private val container: TextInputLayout,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty().not() && s.toString().toInt() >= min && s.toString().toInt() <= max) {
            fragment.setInputError(container, "")
            // Runs only for in-range values, so out-of-range text never updates the shared
            // profile.
            fragment.updateSharedProfile()
        } else if (!fragment.init) {
            // For example, min 30 and max 200 give the message "30 - 200".
            fragment.setInputError(container, "${min.roundToInt()} - ${max.roundToInt()}")
        }
    }
}
