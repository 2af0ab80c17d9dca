/*
 * Passes its scope handle to BaseWrapper; declares nothing beyond that constructor.
 */
package unnamed;

public final class WrapperImpl extends BaseWrapper implements ScopeListener2 {
    public WrapperImpl(ScopeHandle handle) {
        super(handle);
    }
}
