package unnamed

/**
 * SOURCE retention drops the marker at compile time, so reflection never sees it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class FieldMarker
