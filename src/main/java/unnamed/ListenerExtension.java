package unnamed;

/**
 * Adds no members; implementers follow the Listener3 contract unchanged.
 */
public interface ListenerExtension extends Listener3
	{
	}
