/*
 * Interface with no members that nests an empty Listener interface.
 */
package unnamed;

public interface ExtendedComponent
	{
	interface Listener {}
	}
