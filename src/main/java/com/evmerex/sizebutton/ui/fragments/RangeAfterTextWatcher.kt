/*
 * Checks an integer field after each edit against an inclusive min to max range and sets or clears
 * the error on the given TextInputLayout through the fragment.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

class RangeAfterTextWatcher(
    private val min: Float,
    private val max: Float,
    private val fragment: MainFormFragment,
    private val container: TextInputLayout,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // An empty string clears the error, for example 150 with a range of 30 to 200.
        if (text.isNotEmpty() && text.toInt() >= min && text.toInt() <= max) {
            fragment.setInputError(container, "")
        } else if (!fragment.init) {
            fragment.setInputError(container, "${min.roundToInt()} - ${max.roundToInt()}")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
