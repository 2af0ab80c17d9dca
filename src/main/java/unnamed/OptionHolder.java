/*
 * Empty generic interface with one type parameter O.
 */
package unnamed;

public interface OptionHolder<O> {}
