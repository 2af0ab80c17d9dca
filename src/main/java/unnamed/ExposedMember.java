/*
 * Package-private marker annotation, kept at run time so reflection can see it. It can be put on
 * fields, methods and parameters and is itself flagged with ExperimentalMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@ExperimentalMarker
@interface ExposedMember {
}
