/*
 * Source-retained marker for classes and functions, absent from compiled output.
 */
package unnamed

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@RuntimeAnnotationMarker
annotation class TypeAndMethodMarker2
