/*
 * TextWatcher whose work all happens in afterTextChanged. There it calls the layout's u, n and v
 * methods as the layout's flags direct, then tracks the EditText's line count. When the count
 * drops, it resets the EditText's minimum height to the layout's N1 value if the two differ. The
 * other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TextInputLineWatcher implements TextWatcher{

    public int lastLineCount;
    public final EditText editText;
    public final TextInputLayout layout;


    public TextInputLineWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // The baseline comes from the text at construction, so the first edit is compared against
        // the initial lines.
        this.lastLineCount = editText.getLineCount();
    }

    public void afterTextChanged(Editable editable) {
        TextInputLayout layout = this.layout;
        layout.u(true ^ layout.U1, false);
        if (layout.H0) {
            layout.n(editable);
        }


        if (layout.P0) {
            layout.v(editable);
        }
        EditText text = this.editText;
        int lineCount = text.getLineCount();
        int previousLineCount = this.lastLineCount;
        // Acts only when the count changed; when lines only grow, the new count is stored and
        // nothing else happens.
        if (lineCount != previousLineCount) {
            if (lineCount < previousLineCount) {
                WeakHashMap views = ViewRegistry.views;
                int minimumHeight = text.getMinimumHeight();
                int layoutMinimumHeight = layout.N1;
                // The minimum height is set only when it differs from the layout's value.
                if (minimumHeight != layoutMinimumHeight) {
                    text.setMinimumHeight(layoutMinimumHeight);
                }
            }

            this.lastLineCount = lineCount;
        }

    }

    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

}
