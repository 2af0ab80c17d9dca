/*
 * Read-only view giving a metadata value, a version number and an enabled flag.
 */
package unnamed;

@ValueClass
interface VersionedMetadata {
    MetadataValue getMetadata();

    int getVersion();

    boolean isEnabled();
}
