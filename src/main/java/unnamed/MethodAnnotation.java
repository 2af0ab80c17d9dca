/*
 * Runtime-retained annotation for methods, itself marked deprecated and annotated with
 * ExperimentalMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@ExperimentalMarker
@Deprecated
public @interface MethodAnnotation {}
