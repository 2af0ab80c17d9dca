/*
 * Repeatable runtime annotation for methods and constructors. Repeated uses on one element are
 * wrapped in the nested Container, which has the same targets and retention, so both can be read
 * by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(TracedAnnotation.Container.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@MetadataMarker
@ExperimentalMarker4
public @interface TracedAnnotation {
    @Documented
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @MetadataMarker
    @ExperimentalMarker4
    public @interface Container {
        TracedAnnotation[] value();
    }
}
