package unnamed

@Target(
  AnnotationTarget.FUNCTION
)
/**
 * Runtime retention keeps it readable through reflection on functions.
 */
@MetaAnnotation
@RetentionMarker
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMethodMarker2
