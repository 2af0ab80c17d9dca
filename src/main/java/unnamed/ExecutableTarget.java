/*
 * Annotation without members, applicable only to methods and constructors.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExecutableTarget {
}
