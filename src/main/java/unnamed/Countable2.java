/*
 * Declares one method that returns an integer count.
 */
package unnamed;

public interface Countable2 {
	int count();
}
