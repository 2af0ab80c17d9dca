/*
 * A Writer that collects characters into a StringBuilder. It discards the gathered text at each
 * newline, on flush and on close, and none of the methods here pass the text anywhere else.
 */
package unnamed;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override // java.io.Writer
    public final void close() {
        clearBuffer();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        clearBuffer();
    }

    public final void clearBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // A newline clears the current line and is not stored itself. For example, "ab\ncd"
            // leaves "cd" in the buffer.
            if (c == '\n') {
                clearBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
