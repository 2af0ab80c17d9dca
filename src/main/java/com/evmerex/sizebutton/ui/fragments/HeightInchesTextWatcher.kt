package com.evmerex.sizebutton.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.IntRef as Counter
import kotlin.jvm.internal.Ref.FloatRef as DoubleCounter

class HeightInchesTextWatcher(
    private val intPartIn: Counter,
    private val fragment: YourMeasuresFormFragment,
    private val decPartIn: DoubleCounter
    ) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Before each edit, split the current inches value, e.g. 7.5 into 7 and 0.5. toInt
        // truncates toward zero.
        intPartIn.element = fragment.heightInches.toInt()
        decPartIn.element = fragment.heightInches - intPartIn.element
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editor: Editable?) {}
}
