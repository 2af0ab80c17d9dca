/*
 * A compound image button that keeps a checked flag, shows it through the check icon and the
 * figure's opacity, and adds the checked drawable state. Its initial value comes from
 * android:checked, read after the base class has inflated its layout. Every real change made
 * through setChecked, whether from a click via toggle or from code, is pushed to Checkable
 * children and then reported to each registered listener in the order they were added.
 */
package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.core.view.children
import com.evmerex.sizebutton.R

/**
 * Checkable version of the indicator button. Completely follows the spec
 * of the [Checkable] interface so that the indicator button can be used in
 * place of a checkbox.
 */
open class CheckableImageSelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageSelectorButton(context, attrs, defStyleAttr), Checkable {

    /**
     * Declared before the init block so both fields already exist when the attribute read calls
     * setChecked; otherwise notifying the listeners would fail.
     */
    private var checked = false
    private val listeners = mutableListOf<OnCheckedChangeListener>()

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckableIndicatorButton,
            0,
            0
        ).apply {
            // When the attribute is absent or false this is a no-op, so the figure keeps the base
            // class's 0.7 opacity rather than the 0.5 used after unchecking.
            isChecked = getBoolean(R.styleable.CheckableIndicatorButton_android_checked, isChecked)
            recycle()
        }
    }

    fun addOnCheckChangeListener(listener: OnCheckedChangeListener) {
        listeners.add(listener)
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked can be merged into the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggling first means click listeners run by super.performClick already see the new
        // state.
        toggle()
        return super.performClick()
    }

    fun removeOnCheckChangeListener(listener: OnCheckedChangeListener) {
        listeners.remove(listener)
    }

    override fun setChecked(checked: Boolean) {
        // Equal values return at once, so repeated calls notify nobody and do not refresh the
        // drawables.
        if (this.checked != checked) {
            this.checked = checked
            this@CheckableImageSelectorButton.children
                .filterIsInstance<Checkable>()
                .forEach { it.isChecked = checked }
            for (listener in listeners) {
                listener.onCheckedChanged(this, this.checked)
            }
            findViewById<ImageView>(R.id.iv_figure).let { figure ->
                findViewById<ImageView>(R.id.iv_check_icon).also { icon ->
                    if (checked) {
                        icon.visibility = VISIBLE
                        figure.alpha = 1f
                    } else {
                        icon.visibility = GONE
                        figure.alpha = 0.5f
                    }
                }
            }
            refreshDrawableState()
        }

    }

    override fun toggle() {
        isChecked = !checked
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: View, isChecked: Boolean)
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

}
