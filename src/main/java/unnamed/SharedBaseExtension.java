package unnamed;

/**
 * Adds no members; implementers follow SharedBase unchanged.
 */
public interface SharedBaseExtension extends SharedBase
	{
	}
