/*
 * Runtime-retained, documented marker annotation without elements, applicable to type uses and
 * type parameters, carrying three further marker annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@StabilityAnnotation
@MetadataAnnotation
@ClassAnnotation
@Documented
public @interface TypeUseMarker6 {}
