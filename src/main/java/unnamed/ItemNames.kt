/*
 * Exposes two read-only string names, a display form and a short form.
 */
package unnamed

public interface ItemNames {
    public val displayName: String

    public val shortName: String
}
