/*
 * Runtime-retained, documented annotation restricted to annotation classes. It is applied to its
 * own declaration and also carries ExperimentalMarker.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MetaAnnotation
@ExperimentalMarker
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class MetaAnnotation
