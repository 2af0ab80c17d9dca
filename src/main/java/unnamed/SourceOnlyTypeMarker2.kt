/*
 * Class marker with source retention, so compiled output never contains it.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class SourceOnlyTypeMarker2
