package unnamed;

public final class FormatException extends RuntimeException
{

    public FormatException(String s)
    {
        super(s);
    }

    public FormatException(String s, Throwable throwable)
    {
        super(s, throwable);
    }
}
