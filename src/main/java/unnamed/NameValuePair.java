/*
 * Immutable name and value string pair, alongside a static BoundedCache constructed with 16.
 */
package unnamed;

public final class NameValuePair {
    public static final BoundedCache cache = new BoundedCache(16);
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
