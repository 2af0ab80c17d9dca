/*
 * Runtime-retained annotation for annotation classes only, so reflection can read it. It is itself
 * tagged with MetaAnnotation.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MetaAnnotation
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotationMarker
