/*
 * Source-only annotation for annotation classes. The compiler discards it, so it never reaches
 * class files or reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MetaAnnotation
@RuntimeAnnotationMarker
@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [
    AnnotationTarget.ANNOTATION_CLASS])
annotation class AnnotationTypeMarker3
