/*
 * A package-private interface whose single method, get2, returns an arbitrary Object.
 */
package unnamed;

interface ObjectSupplier {
    public Object get2();
}
