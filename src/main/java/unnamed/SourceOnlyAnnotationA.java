package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation kept only in source; compiled classes never carry it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyAnnotationA {
}
