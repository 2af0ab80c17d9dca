/*
 * Single-method contract: implementers do their work in execute, which returns nothing.
 */
package unnamed;

public interface Task<S> {
    void execute();
}
