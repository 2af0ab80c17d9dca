/*
 * Deprecated DialogContent subtype narrowing getLifecycle's return type to LifecycleRegistry.
 */
package unnamed;

@Deprecated
public interface LegacyLifecycleOwner extends DialogContent {
    @Override
    LifecycleRegistry getLifecycle();
}
