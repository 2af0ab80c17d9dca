/*
 * Concrete WrapperBase built from a ContextHolder that adds no behavior of its own.
 */
package unnamed;

public final class WrapperSubclass extends WrapperBase {
    public WrapperSubclass(ContextHolder contextHolder) {
        super(contextHolder);
    }
}
