/*
 * Unchecked exception holding a message and, in the second constructor, a cause.
 */
package unnamed;

public final class FormatException extends RuntimeException
{

    public FormatException(String message)
    {
        super(message);
    }

    public FormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
