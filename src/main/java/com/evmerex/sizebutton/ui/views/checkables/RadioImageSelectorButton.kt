/*
 * A radio variant whose click does nothing and returns false while it is checked, so the user can
 * only check it; unchecking comes from code such as the group.
 */
package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet

class RadioImageSelectorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableImageSelectorButton(context, attrs, defStyleAttr) {

    override fun performClick(): Boolean {
        if (isChecked) {
            return false
        }
        return super.performClick()
    }

}
