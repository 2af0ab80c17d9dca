/*
 * Iterator that splits a CharSequence into lines at \n, \r or \r\n and returns each line without
 * its break. hasNext scans forward from position to the next break and caches the line end and the
 * break length, and next returns that substring and moves past the break. For "a\r\nb" it yields
 * "a" and then "b"; text ending in a break yields a final empty line, and empty text yields one
 * empty string.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    public final CharSequence text;
    // 0 = not computed, 1 = next line ready, 2 = finished
    public int state;
    public int position = 0;
    // length of the line break after the current line, or -1 at the end of the text
    public int nextState;
    public int lineEnd;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int i = state;
        if (i != 0) {
            return i == 1;
        }
        // Starts by assuming a two-character \r\n break; it drops to 1 for a lone \n or \r and to
        // -1 when the text runs out.
        int delimiterLength = 2;
        if (nextState < 0) {
            state = 2;
            return false;
        }
        CharSequence charSequence = text;

        int length = charSequence.length();
        int i2 = position;
        int length2 = charSequence.length();
        while (true) {
            if (i2 >= length2) {
                delimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(i2);
            if (charAt != '\n' && charAt != '\r') {
                i2++;
                continue;
            }
            int i3 = i2 + 1;
            // Only a \r directly followed by \n keeps length 2, so "\n\r" counts as two separate
            // breaks.
            if (charAt != '\r' || i3 >= charSequence.length() || charSequence.charAt(i3) != '\n') {
                delimiterLength = 1;
            }
            length = i2;
            break;
        }
        state = 1;
        nextState = delimiterLength;
        // When no break is found, length still holds the text length, so the last line runs to the
        // end.
        lineEnd = length;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Unreachable.fail();
            return null;
        }
        state = 0;
        int i2 = lineEnd;
        int i3 = position;
        // For "a\r\nb", the first call returns "a" and sets position to 1+2 = 3; after the last
        // line, nextState is -1, and hasNext stops on it before position is used again.
        position = nextState + i2;
        CharSequence charSequence = text;
        return charSequence.subSequence(i3, i2).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
