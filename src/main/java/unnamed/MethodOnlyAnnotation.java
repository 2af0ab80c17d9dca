/*
 * Documented marker annotation with no members, allowed only on methods and constructors; with no
 * @Retention it gets CLASS retention.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
@interface MethodOnlyAnnotation {
}
