/*
 * A ConstraintLayout that inflates the indicator_button layout into itself and fills its figure
 * and label from XML attributes, also keeping an integer from android:value, or -1 when that
 * attribute is absent. It starts with the check icon hidden and the figure at 0.7 opacity. It is
 * made clickable and focusable so that subclasses can react in performClick.
 */
package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.evmerex.sizebutton.R

open class ImageSelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var value: Int = -1
        private set

    init {

        inflate(context, R.layout.indicator_button, this)
        val figure = findViewById<ImageView>(R.id.iv_figure)
        val measure = findViewById<TextView>(R.id.tv_measure)
        val checkIcon = findViewById<ImageView>(R.id.iv_check_icon)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.IndicatorButton,
            0,
            0
        ).apply {
            // This runs the setEnabled override, which can reach the children because the layout
            // was inflated above.
            isEnabled = getBoolean(R.styleable.IndicatorButton_android_enabled, isEnabled)
            figure.setImageDrawable(getDrawable(R.styleable.IndicatorButton_android_src))
            // Title-case the first character of the label
            measure.text = getText(R.styleable.IndicatorButton_android_text)?.toString().orEmpty().let {
                // Example: "medium" becomes "Medium"; a missing or empty text gives an empty
                // label.
                if (it.isNotEmpty())
                    "${it[0].titlecase()}${it.substring(1)}"
                else it
            }
            value = getInt(R.styleable.IndicatorButton_android_value, -1)
            recycle()
        }

        checkIcon.visibility = GONE
        figure.alpha = 0.7f

        isClickable = true
        isFocusable = true


    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps every direct child in the same enabled state as the button itself.
        this.children.forEach {
            it.isEnabled = enabled
        }
    }

}
