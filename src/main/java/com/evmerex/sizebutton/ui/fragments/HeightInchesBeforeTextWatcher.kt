/*
 * Just before the inches field's text changes, splits the fragment's current heightInches into a
 * whole part and a fractional remainder, written into shared refs that other code can read.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.FloatRef

class HeightInchesBeforeTextWatcher(
    private val intPartIn: IntRef,
    private val fragment: MainFormFragment,
    private val decPartIn: FloatRef,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        intPartIn.element = fragment.heightInches.toInt()
        // For example, 10.5 stores 10 above and 0.5 here.
        decPartIn.element = fragment.heightInches - intPartIn.element
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
