/*
 * Source-only marker for classes, fields, functions, value parameters and annotation classes. It
 * exists only in source and leaves nothing in compiled output.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(
    AnnotationRetention.SOURCE
)
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.ANNOTATION_CLASS]
)
annotation class ApiMarker2
