/*
 * Source-only marker for classes and annotation classes, dropped when the code is compiled.
 */
package unnamed

@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class SourceOnlyTargetMarker
