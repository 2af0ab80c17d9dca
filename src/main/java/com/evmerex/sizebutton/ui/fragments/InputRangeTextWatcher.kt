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

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(editor: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Empty or out-of-range input shows the range as an error, e.g. 140.0 and 220.0 give "140
        // - 220". Text that is not an integer makes toInt throw.
        if (editor.isNullOrEmpty() || editor.toString().toInt() < min || editor.toString().toInt() > max) {
            // While the form is initializing, invalid input shows no error.
            if (!fragment.init) {
                fragment.setInputError(
                    container,
                    "${min.roundToInt()} - ${max.roundToInt()}"
                )
                return
            }
        }
        else {
            // A valid value clears the error and saves the profile.
            fragment.setInputError(container,"")
            fragment.updateSharedProfile()
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
