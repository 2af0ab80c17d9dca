/*
 * Documented annotation for fields and functions, kept in bytecode but not visible to reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@ApiMarker
@MetaAnnotation
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class FieldAndMethodMarker
