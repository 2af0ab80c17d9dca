/*
 * IllegalArgumentException locating an unpaired surrogate, such as "Unpaired surrogate at index 3
 * of 10".
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super("Unpaired surrogate at index " + index + " of " + size);
    }
}
