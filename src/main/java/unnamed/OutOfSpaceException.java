/*
 * IOException wrapping the IndexOutOfBoundsException raised when a write overruns a flat byte
 * array.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public OutOfSpaceException(int position, int limit, int bytesWritten, IndexOutOfBoundsException cause) {
        // Example: position 10, limit 12, length 4 gives a message ending in "Pos: 10, limit: 12,
        // len: 4".
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + ("Pos: " + position + ", limit: " + limit + ", len: " + bytesWritten), cause);
    }

    public OutOfSpaceException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
