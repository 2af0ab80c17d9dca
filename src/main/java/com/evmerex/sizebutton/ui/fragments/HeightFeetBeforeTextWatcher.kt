/*
 * Just before the feet field's text changes, splits the fragment's current heightFeet into a whole
 * part and a fractional remainder, written into shared refs that other code can read.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.FloatRef

class HeightFeetBeforeTextWatcher(
    private val intPartFt: IntRef,
    private val fragment: MainFormFragment,
    private val decPartFt: FloatRef,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        intPartFt.element = fragment.heightFeet.toInt()
        // For example, 5.75 stores 5 above and 0.75 here.
        decPartFt.element = fragment.heightFeet - intPartFt.element
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
