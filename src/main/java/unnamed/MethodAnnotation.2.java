/*
 * Runtime method annotation with one MethodKind value; it is marked deprecated.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value=ElementType.METHOD)
@Retention(value=RetentionPolicy.RUNTIME)
@Deprecated
public @interface MethodAnnotation {

    MethodKind value();
}
