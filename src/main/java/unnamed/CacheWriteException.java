/*
 * IOException carrying both a message and an underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class CacheWriteException extends IOException {

    public CacheWriteException(String message, Throwable cause) {
        super(message, cause);
    }

}
