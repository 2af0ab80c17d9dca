/*
 * Writer that appends everything to a given StringBuilder. Output is held only in memory, so close
 * and flush have nothing to do. Character arrays are passed through a single reused
 * CharArraySequence wrapper rather than copied into a String first. The writer and its wrapper
 * share that mutable state, so one instance must not be written from two threads at once.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class StringBuilderWriter extends Writer {
    public final StringBuilder builder;
    /**
     * Reused for every write(char[]) call.
     */
    public final CharArraySequence charBuffer = new CharArraySequence();

    @Override
    public final Writer append(CharSequence sequence) throws IOException {
        this.builder.append(sequence);
        return this;
    }

    @Override
    public final Writer append(CharSequence sequence, int start, int end) throws IOException {
        this.builder.append(sequence, start, end);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(char[] buffer, int offset, int length) throws IOException {
        // Wraps the array in a reusable CharSequence instead of copying it
        CharArraySequence sequence = this.charBuffer;
        sequence.chars = buffer;
        // Cleared because the wrapped array has changed.
        sequence.cachedString = null;
        // StringBuilder takes an end index, so offset 2 with length 3 appends chars 2 to 4.
        this.builder.append(sequence, offset, offset + length);
    }

    @Override
    public final void write(String string, int offset, int length) throws IOException {
        Objects.requireNonNull(string);
        this.builder.append(string, offset, offset + length);
    }

    @Override
    public final void write(int value) throws IOException {
        // The int is cast to char, which keeps only its low 16 bits.
        this.builder.append((char) value);
    }

    public StringBuilderWriter(StringBuilder builder) {
        this.builder = builder;
    }
}
