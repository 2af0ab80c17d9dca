/*
 * Before each text change, copies the fragment's heightFeet into the shared refs, split into whole
 * part and remainder. The other callbacks do nothing.
 */
package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.FloatRef

class HeightFeetTextWatcher(
    private val intPartFt: IntRef,
    private val fragment: YourMeasuresFormFragment,
    private val decPartFt: FloatRef
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        intPartFt.element = fragment.heightFeet.toInt()
        // Example: a stored 5.75 gives 5 here and 0.75 in the remainder.
        decPartFt.element = fragment.heightFeet - intPartFt.element
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editor: Editable?) {}
}
