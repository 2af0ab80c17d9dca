/*
 * Abstract subtype of AbstractEntry that declares no members of its own.
 */
package unnamed;

public abstract class BaseCacheEntry extends AbstractEntry {}
