/*
 * Set-like wrapper whose factory backs it with a ServiceAdapter of 20, and whose equality also
 * requires the other object to be a CappedSet.
 */
package unnamed;

public final class CappedSet extends CollectionWrapper {

    public static CappedSet create() {
        CappedSet cappedSet = new CappedSet();
        cappedSet.items = new ServiceAdapter(20);
        return cappedSet;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CappedSet && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
