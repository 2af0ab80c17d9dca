/*
 * An annotation the compiler discards, because its retention is SOURCE.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedAnnotation { }
