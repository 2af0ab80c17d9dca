/*
 * Sets up a shared empty byte array and the UTF-8 charset once, when the class loads, and offers a
 * null check and a long hashing helper.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStrings {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
        ByteReader byteReader = new ByteReader(empty, 0, 0, false);
        try {
            // A static initializer cannot throw a checked exception, so a ParseFailure from this
            // step is rethrown as IllegalArgumentException.
            byteReader.setLimit(0);
        } catch (ParseFailure e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Calls Checks.fail with the message only when obj is null; otherwise it returns with no
     * effect.
     */
    public static void requireNonNull(String message, Object obj) {
        if (obj == null) {
            Checks.fail(message);
        }
    }

    public static int hashLong(long value) {
        // Gives the standard long hash: the upper 32 bits XORed with the lower 32 bits.
        return Long.hashCode(value);
    }
}
