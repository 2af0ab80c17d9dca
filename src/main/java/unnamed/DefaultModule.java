/*
 * Adds nothing to ModuleBase; it is a final, concrete subclass for places that need a ModuleBase
 * instance.
 */
package unnamed;

public final class DefaultModule extends ModuleBase {
}
