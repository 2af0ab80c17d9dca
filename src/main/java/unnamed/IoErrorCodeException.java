/*
 * IOException that wraps a causing exception and exposes a numeric code through errorCode.
 */
package unnamed;

import java.io.IOException;

public final class IoErrorCodeException extends IOException
{
    public final int errorCode;

    public IoErrorCodeException(int errorCode, Exception cause)
    {
        super(cause);
        this.errorCode = errorCode;
    }
}
