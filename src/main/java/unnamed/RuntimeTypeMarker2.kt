/*
 * Class-only annotation kept at runtime and readable by reflection, tagged MetaAnnotation.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@MetaAnnotation
@Target(AnnotationTarget.CLASS)
annotation class RuntimeTypeMarker2
