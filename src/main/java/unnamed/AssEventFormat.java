/*
 * Parses a Format line into the column positions of start, end, style and text, and tests those
 * positions against a bit mask. parse reads the comma-separated names once and keeps the index of
 * each recognised name. The flags field is shared: parse stores the start column in it, while
 * matchesFlags reads it as four 3-bit comparison groups.
 */
package unnamed;

import android.text.TextUtils;

public final class AssEventFormat {
    public int endIndex;
    /**
     * Counts every comma-separated column, recognised or not; styleIndex stays -1 when no style
     * column exists.
     */
    public int fieldCount;
    // Holds the start column when built by parse, and the flag mask read by matchesFlags.
    public int flags;
    public int styleIndex;
    public int textIndex;

    public static AssEventFormat parse(String formatLine) {
        cka.b(formatLine.startsWith("Format:"));
        // "Format:" is seven characters, so substring(7) keeps only the column list; a repeated
        // name keeps its last index and unrecognised names are skipped.
        String[] formatInfo = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int textIndex = -1;
        int styleIndex = -1;
        int i = 0;
        while (true) {
            if (i < formatInfo.length) {
                String str = uja.b(formatInfo[i].trim());
                str.getClass();
                switch (str) {
                    case "end":
                        endIndex = i;
                        break;
                    case "style":
                        styleIndex = i;
                        break;
                    case "text":
                        textIndex = i;
                        break;
                    case "start":
                        startIndex = i;
                        break;
                }
                i++;
            } else if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
                return null;
            } else {
                AssEventFormat format = new AssEventFormat();
                format.flags = startIndex;
                format.endIndex = endIndex;
                format.styleIndex = styleIndex;
                format.textIndex = textIndex;
                format.fieldCount = formatInfo.length;
                return format;
            }
        }
    }

    public boolean matchesFlags() {
        int i;
        int i2;
        int i3;
        int i4;
        // In each group, 1 means greater, 2 equal and 4 less; an all-zero group is skipped, and a
        // set group passes only if the actual comparison's bit is set. Example: flags 18 has group
        // one at 2 and group two at 1, requiring textIndex == endIndex and textIndex > styleIndex.
        if ((this.flags & 7) != 0) {
            if (this.textIndex > this.endIndex) {
                i4 = 1;
            } else if (this.textIndex == this.endIndex) {
                i4 = 2;
            } else {
                i4 = 4;
            }
            if ((this.flags & i4) == 0) {
                return false;
            }
        }
        if ((this.flags & 112) != 0) {
            if (this.textIndex > this.styleIndex) {
                i3 = 1;
            } else if (this.textIndex == this.styleIndex) {
                i3 = 2;
            } else {
                i3 = 4;
            }
            if ((this.flags & (i3 << 4)) == 0) {
                return false;
            }
        }
        // Groups three and four compare fieldCount instead of textIndex, at bit offsets 8 and 12.
        if ((this.flags & 1792) != 0) {
            if (this.fieldCount > this.endIndex) {
                i2 = 1;
            } else if (this.fieldCount == this.endIndex) {
                i2 = 2;
            } else {
                i2 = 4;
            }
            if ((this.flags & (i2 << 8)) == 0) {
                return false;
            }
        }
        if ((this.flags & 28672) != 0) {
            if (this.fieldCount > this.styleIndex) {
                i = 1;
            } else if (this.fieldCount == this.styleIndex) {
                i = 2;
            } else {
                i = 4;
            }
            if ((this.flags & (i << 12)) == 0) {
                return false;
            }
        }
        return true;
    }
}
