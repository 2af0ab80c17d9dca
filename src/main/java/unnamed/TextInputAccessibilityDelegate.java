/*
 * Fills accessibility node info for a TextInputLayout. After the original delegate runs, it sets
 * traversal order, spoken text drawn from the entered text, hint or placeholder, the hint, a max
 * length, an error and the counter label. It then lets the active delegate from z0 add its part,
 * and event population likewise calls the superclass first and then that delegate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {

    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        EditText editText = inputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hintText = inputLayout.getHint();
        CharSequence errorText = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int counterMaxLength = inputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = inputLayout.getCounterOverflowDescription();
        boolean showingText = !TextUtils.isEmpty(text);
        boolean hasText = !TextUtils.isEmpty(hintText);
        boolean hintEnabled = inputLayout.O1;
        boolean shouldShowError = !TextUtils.isEmpty(errorText);
        boolean shouldSetErrorDescription = shouldShowError || !TextUtils.isEmpty(counterOverflowDescription);
        // A null or empty hint becomes "", which switches off the hint branches below.
        String hintText2 = hasText ? hintText.toString() : "";
        StartLayout indicatorArea = inputLayout.y0;
        // Visibility 0 is View.VISIBLE. A shown label view gets this node as its label and is
        // placed before the node in traversal; otherwise the node follows the icon view.
        if (indicatorArea.labelView.getVisibility() == 0) {
            nodeInfo.setLabelFor(indicatorArea.labelView);
            nodeInfo.setTraversalAfter(indicatorArea.labelView);
        } else {
            nodeInfo.setTraversalAfter(indicatorArea.iconView);
        }

        if (showingText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText2)) {
            nodeInfo.setText(hintText2);
            // With O1 false, the placeholder is appended after the hint, e.g. hint "City" and
            // placeholder "Paris" give "City, Paris".
            if (!hintEnabled && placeholderText != null) {
                nodeInfo.setText(hintText2 + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintText2)) {
            nodeInfo.setHintText(hintText2);
            nodeInfo.setShowingHintText(!showingText);
        }

        // The max length is reported only when the text exactly fills the counter: with a max of
        // 10, a length of 10 reports 10 and a length of 9 reports -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        nodeInfo.setMaxTextLength(counterMaxLength);
        if (shouldSetErrorDescription) {
            // errorText takes priority; the counter overflow description is used only when there
            // is no error text.
            nodeInfo.setError(shouldShowError ? errorText : counterOverflowDescription);
        }

        AppCompatTextView counterView = inputLayout.G0.textView;
        if (counterView != null) {
            // labelFor holds one view, so a present counter view replaces the label view set
            // above.
            nodeInfo.setLabelFor(counterView);
        }
        inputLayout.z0.getActiveDelegate().onInitializeNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        inputLayout.z0.getActiveDelegate().onPopulateEvent(event);
    }

}
