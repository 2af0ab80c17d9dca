/*
 * Bundles a title, a subtitle and an option list in public mutable fields, with value equality
 * over all three.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class DataHolder {
    public String title;
    public String subtitle;
    public List options;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataHolder)) {
            return false;
        }
        DataHolder dataHolder = (DataHolder) o;
        // Fields are compared null-safely and hashCode mixes the same three, so equal holders hash
        // alike, and changing any field changes both results.
        return Objects.equals(this.title, dataHolder.title) && Objects.equals(this.subtitle, dataHolder.subtitle) && Objects.equals(this.options, dataHolder.options);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.subtitle, this.options);
    }
}
