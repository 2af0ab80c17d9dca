/*
 * A LinearLayout that keeps RadioImageSelectorButton children mutually exclusive by remembering
 * the checked one's id. Its own hierarchy listener gives each added radio an id and attaches a
 * CheckedStateTracker. The tracker unchecks the previously recorded radio and records the new one;
 * addView does the same for radios that arrive already checked. The protectFromCheckedChange flag
 * is raised around each programmatic uncheck so the tracker ignores the callback that uncheck
 * triggers. A caller's hierarchy listener is wrapped rather than replacing this one.
 */
package com.evmerex.sizebutton.ui.views.checkables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.evmerex.sizebutton.R

class ImageSelectorRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var checkedId = -1
    private var childOnCheckedChangeListener: CheckableImageSelectorButton.OnCheckedChangeListener? = null
    private var protectFromCheckedChange = false
    private var passThroughListener: PassThroughHierarchyChangeListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageSelectorRadioGroup,
            0,
            0
        ).apply {
            // The string template turns a missing attribute into the text "null" rather than
            // leaving type uninitialized.
            type = "${getString(R.styleable.ImageSelectorRadioGroup_areaType)}"
            recycle()
        }
        childOnCheckedChangeListener = CheckedStateTracker()
        passThroughListener = PassThroughHierarchyChangeListener()
        // Goes to super because the override below only stores a caller's listener inside the
        // pass-through one.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    lateinit var type: String
        private set

    private fun setCheckedId(id: Int) {
        checkedId = id
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // Ids that match no view in this group, or that match a view of another type, are ignored.
        findViewById<View>(viewId)?.let { view ->
            (view as? RadioImageSelectorButton)?.let { radio ->
                radio.isChecked = checked
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        (child as? RadioImageSelectorButton)?.let { radio ->
            if (radio.isChecked) {
                // The new radio arrives checked, so the old one is unchecked under protection. The
                // tracker is not yet attached to the new radio, because super.addView, which fires
                // the hierarchy listener, runs last.
                protectFromCheckedChange = true
                if (checkedId != -1) {
                    setCheckedStateForView(checkedId, false)
                }
                protectFromCheckedChange = false
                if (radio.id == -1) {
                    radio.id = View.generateViewId()
                }
                setCheckedId(radio.id)
            }
        }
        super.addView(child, index, params)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedId != -1) {
            protectFromCheckedChange = true
            setCheckedStateForView(checkedId, true)
            protectFromCheckedChange = false
            setCheckedId(checkedId)
        }
    }
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.children.forEach {
            it.isEnabled = enabled
        }
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // A call made while passThroughListener is still null is dropped.
        passThroughListener?.apply {
            onHierarchyChangeListener = listener
        }
    }

    inner class CheckedStateTracker : CheckableImageSelectorButton.OnCheckedChangeListener {
        override fun onCheckedChanged(view: View, isChecked: Boolean) {
            // Example: A (id 1) is checked and B (id 2) is tapped. B reports true, A is unchecked
            // under protection so its own report returns here, and checkedId becomes 2.
            if (protectFromCheckedChange) {
                return
            }
            protectFromCheckedChange = true
            if (checkedId != -1) {
                setCheckedStateForView(checkedId, false)
            }
            protectFromCheckedChange = false
            setCheckedId(view.id)
        }

    }

    inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {

        var onHierarchyChangeListener: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct radio children are wired; the caller's listener still hears about every
            // child.
            if (parent == this@ImageSelectorRadioGroup && child is RadioImageSelectorButton) {
                val radio = child
                if (radio.id == -1) {
                    radio.id = View.generateViewId()
                }
                childOnCheckedChangeListener?.let {
                    radio.addOnCheckChangeListener(it)
                }
            }
            onHierarchyChangeListener?.let {
                it.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@ImageSelectorRadioGroup && child is RadioImageSelectorButton) {
                childOnCheckedChangeListener?.let {
                    child.removeOnCheckChangeListener(it)
                }
            }
            onHierarchyChangeListener?.let {
                it.onChildViewRemoved(parent, child)
            }
        }

    }

}
