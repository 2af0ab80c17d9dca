/*
 * Marker with an empty target list, so no declaration can carry it.
 */
package unnamed

@Target()
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class InternalMarker2
