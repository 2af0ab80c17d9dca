/*
 * Single-method callback whose accept takes a plain Object rather than T.
 */
package unnamed;

public interface Acceptor<T> {

    void accept(Object value);
}
