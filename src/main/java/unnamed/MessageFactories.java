/*
 * Composite factory that asks each wrapped factory in array order and uses the first one that
 * supports the class.
 */
package unnamed;

public final class MessageFactories implements Factory2 {
    public Factory2[] factories;

    @Override
    public final Continuation2 create(Class cls) {
        for (Factory2 factory : this.factories) {
            if (factory.supports(cls)) {
                return factory.create(cls);
            }
        }
        // With no match, UnsupportedOps.fail is called; null is returned only if that call
        // returns.
        UnsupportedOps.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class cls) {
        for (Factory2 factory : this.factories) {
            if (factory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
