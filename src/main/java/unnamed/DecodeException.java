/*
 * Decoding failure with a message and an optional cause; both constructors pass 0 to the parent.
 */
package unnamed;

public final class DecodeException extends InvalidDetailException {
    public DecodeException(String str) {
        super(str, 0);
    }

    public DecodeException(String str, Throwable th) {
        super(str, th, 0);
    }
}
