/*
 * Read-only contract for a descriptor, a name, a count and int values by index; position defaults
 * to -1.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ItemProvider2 {
    @Retention(RetentionPolicy.SOURCE)
    @interface Source {}

    ItemDescriptor descriptor();

    int count();

    default int position() {
        return -1;
    }

    String name();

    int valueAt(int index);
}
