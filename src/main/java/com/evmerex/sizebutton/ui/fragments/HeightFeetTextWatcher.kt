package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef as Counter
import kotlin.jvm.internal.Ref.FloatRef as DoubleCounter

class HeightFeetTextWatcher(
    private val intPartFt: Counter,
    private val fragment: YourMeasuresFormFragment,
    private val decPartFt: DoubleCounter
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Before each edit, split the current feet value, e.g. 5.75 into 5 and 0.75. toInt
        // truncates toward zero.
        intPartFt.element = fragment.heightFeet.toInt()
        decPartFt.element = fragment.heightFeet - intPartFt.element
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editor: Editable?) {}
}
