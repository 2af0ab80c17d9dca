/*
 * Single-method provider whose get returns a value as a plain Object.
 */
package unnamed;

public interface ValueProvider3<T> {

    Object get();

}
