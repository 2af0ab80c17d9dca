/*
 * Runtime-retained marker annotation for fields, methods and parameters, itself carrying the
 * experimental marker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@ExperimentalMarker
@interface BindingTarget {
}
