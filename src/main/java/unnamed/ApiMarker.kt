/*
 * Class-level marker annotation whose SOURCE retention drops it during compilation, so it is never
 * visible at runtime.
 */
package unnamed

import java.lang.annotation.Documented

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@RuntimeAnnotationType
@Documented
annotation class ApiMarker
