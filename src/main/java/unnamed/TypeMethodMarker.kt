/*
 * Binary-retained, documented annotation for classes and functions. It is kept in class files but
 * not visible through reflection, and carries three marker annotations.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@RuntimeAnnotationMarker
@MetaAnnotation
@ExperimentalMarker
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION]
)
annotation class TypeMethodMarker
