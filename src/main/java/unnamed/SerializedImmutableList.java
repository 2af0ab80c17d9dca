/*
 * Serialized form holding only an element array; on deserialization readResolve replaces it with
 * c14.z applied to those elements.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedImmutableList implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] elements;

    public SerializedImmutableList(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        return c14.z(this.elements);
    }
}
