/*
 * Function marker that exists only in source and is dropped by the compiler. Its two nested
 * markers, also source-only, apply to classes and annotation classes.
 */
package unnamed

@ApiMarker
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation
@RuntimeAnnotationMarker
annotation class MethodOnlyMarker2 {
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    @Retention(AnnotationRetention.SOURCE)
    @MetaAnnotation
    @RuntimeAnnotationMarker
    annotation class TypeOnlyMarker

    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    @Retention(AnnotationRetention.SOURCE)
    @MetaAnnotation
    @RuntimeAnnotationMarker
    annotation class TypeAndAnnotationMarker
}
