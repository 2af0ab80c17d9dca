package unnamed

/**
 * Runtime retention keeps it visible through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@AnnotationTag
annotation class RuntimeMarker3
