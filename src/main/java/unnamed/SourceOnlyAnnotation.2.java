package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention: the compiler discards it, so it is never visible at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyAnnotation {

}
