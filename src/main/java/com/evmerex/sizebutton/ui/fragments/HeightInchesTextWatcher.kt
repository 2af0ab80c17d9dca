/*
 * Before each text change, copies the fragment's heightInches into the shared refs, split into
 * whole part and remainder. The other callbacks do nothing.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.FloatRef

class HeightInchesTextWatcher(
    private val intPartIn: IntRef,
    private val fragment: YourMeasuresFormFragment,
    private val decPartIn: FloatRef
    ) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        intPartIn.element = fragment.heightInches.toInt()
        // Example: a stored 10.5 gives 10 here and 0.5 in the remainder.
        decPartIn.element = fragment.heightInches - intPartIn.element
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editor: Editable?) {}
}
