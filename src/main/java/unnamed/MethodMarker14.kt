/*
 * Function annotation kept in class files but not readable through reflection.
 */
package unnamed

@RuntimeSystemTag
@TypeMarkerDelegate
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker14
