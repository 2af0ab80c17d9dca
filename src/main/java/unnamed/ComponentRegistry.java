/*
 * Lookup interface for components keyed by QualifiedKey, with Class overloads that wrap the type
 * in a key first.
 */
package unnamed;

import java.util.Set;

public interface ComponentRegistry {

    default Object getInstance(Class type) {
        return getInstance(QualifiedKey.of(type));
    }

    /**
     * Returns null when findProvider finds nothing; otherwise it asks the provider for a value
     * each time.
     */
    default Object getInstance(QualifiedKey key) {
        ValueProvider provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default ValueProvider getProvider(Class type) {
        return findProvider(QualifiedKey.of(type));
    }

    ValueProvider getBinding(QualifiedKey key);


    default Set getSet(Class key) {
        return getSetBinding(QualifiedKey.of(key));
    }

    /**
     * Unlike getInstance, this has no null check, so a binding must exist for key and its value is
     * cast to Set unchecked.
     */
    default Set getSetBinding(QualifiedKey key) {
        ValueProvider provider = getBinding(key);
        return (Set) provider.get();
    }

    DeferredHandle findAdapter(QualifiedKey key);

    ValueProvider findProvider(QualifiedKey key);

    default DeferredHandle getAdapter(Class type) {
        return findAdapter(QualifiedKey.of(type));
    }

}
