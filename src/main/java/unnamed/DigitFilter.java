/*
 * Android InputFilter that vets each inserted chunk of text character by character and either
 * keeps it whole or drops it whole.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects input containing surrogate characters, non-spacing marks or other symbols.
 */
public final class DigitFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Scans source from start to end. One bad character drops the whole chunk, so pasting
        // "a☺b" inserts nothing.
        while (start < end) {
            int type = Character.getType(source.charAt(start));
            if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL)
                return "";
            else start++;
        }
        // Null tells the framework to keep the text unchanged, while the empty string above
        // replaces it with nothing.
        return null;
    }
}
