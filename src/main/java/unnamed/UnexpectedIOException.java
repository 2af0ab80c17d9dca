/*
 * IOException wrapping any throwable, with a message such as "Unexpected IllegalStateException:
 * boom".
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedIOException extends IOException {
    public UnexpectedIOException(Throwable e) {
        super("Unexpected " + e.getClass().getSimpleName() + ": " + e.getMessage(), e);
    }
}
