/*
 * Marks functions and fields; stored in class files, hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class FieldOrMethodMarker2
