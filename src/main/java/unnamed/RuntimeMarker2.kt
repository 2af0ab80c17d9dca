/*
 * Class annotation with RUNTIME retention, so it can be read through reflection.
 */
package unnamed

import java.lang.annotation.Documented

@MetaAnnotation
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@RuntimeAnnotationType
@Documented
annotation class RuntimeMarker2
