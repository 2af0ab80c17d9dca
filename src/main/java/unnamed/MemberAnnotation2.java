/*
 * Package-private runtime annotation for fields, methods and parameters, itself marked
 * ExperimentalMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@ExperimentalMarker
@Retention(RetentionPolicy.RUNTIME)
@interface MemberAnnotation2 {
}
