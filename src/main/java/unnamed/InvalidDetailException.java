/*
 * Abstract checked exception base. The first two constructors require a non-empty detail message,
 * while the int-tagged ones pass the message through unchecked.
 */
package unnamed;

public abstract class InvalidDetailException extends Exception {
    public InvalidDetailException(String s, Throwable cause) {
        super(Validator.checkNotEmpty(s, "Detail message must not be empty"), cause);
    }

    public InvalidDetailException(String s) {
        super(Validator.checkNotEmpty(s, "Detail message must not be empty"));
    }

    public InvalidDetailException() {
    }

    /**
     * The int argument is not used.
     */
    public InvalidDetailException(String s, int i) {
        super(s);
    }

    public InvalidDetailException(String s, Throwable cause, int i) {
        super(s, cause);
    }
}
