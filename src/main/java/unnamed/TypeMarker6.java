/*
 * Annotation for types that is kept at runtime and carries two meta-annotations of its own.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@MetaMarker
@ExperimentalMarker2
@interface TypeMarker6 {
}
