/*
 * Anything that reports a size.
 */
package unnamed;

public interface Sized {
    public abstract int size();
}
