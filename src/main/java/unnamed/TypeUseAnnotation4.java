/*
 * Source-only marker annotation for type uses and type parameters, listed in Javadoc and discarded
 * before class files are written.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StabilityAnnotation
@MetadataAnnotation
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@ClassAnnotation
public @interface TypeUseAnnotation4 {
}
