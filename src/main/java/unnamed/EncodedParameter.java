/*
 * Runtime-retained annotation for parameters that carries a value string and an encoding name,
 * which defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface EncodedParameter {
    String encoding() default "binary";

    String value() default "";
}
