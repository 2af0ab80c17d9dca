/*
 * Runtime-retained annotation, flagged with ExperimentalMarker, for fields, methods and
 * parameters; it declares no elements.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@ExperimentalMarker
@interface FieldAnnotation { }
