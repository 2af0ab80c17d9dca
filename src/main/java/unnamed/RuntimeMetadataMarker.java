/*
 * Annotation for type uses and type parameters, kept at runtime so reflection can read it,
 * documented, and carrying four further annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StabilityAnnotation
@MetadataAnnotation
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ApiVisibilityAnnotation
@ClassAnnotation
public @interface RuntimeMetadataMarker {
}
