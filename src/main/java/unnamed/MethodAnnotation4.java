/*
 * Defines a repeatable annotation with no elements for methods and constructors, visible at
 * runtime; when it is applied more than once to the same target, the compiler wraps the copies in
 * the nested Container.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodAnnotation4.Container.class)
public @interface MethodAnnotation4 {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Container {
        MethodAnnotation4[] value();
    }
}
