/*
 * Interface with no members that extends raw Comparable, so implementors must provide compareTo.
 */
package unnamed;

public interface Orderable extends Comparable {}
