/*
 * Meta-annotation kept only in source, usable solely on annotation classes.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class AnnotationMarker2
