package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained only in source code.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedMarker {

}
