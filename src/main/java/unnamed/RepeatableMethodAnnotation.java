/*
 * Defines a runtime-retained annotation for methods and constructors that may be applied several
 * times to one element. Repeated uses are gathered into the nested container annotation's value
 * array, and reflection exposes them through getAnnotationsByType.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(RepeatableMethodAnnotation.RepeatableMethodAnnotationContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@PublicApiMarker
@ToolingMarker
public @interface RepeatableMethodAnnotation {

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @PublicApiMarker
    @ToolingMarker
    public @interface RepeatableMethodAnnotationContainer {
        RepeatableMethodAnnotation[] value();
    }
}
