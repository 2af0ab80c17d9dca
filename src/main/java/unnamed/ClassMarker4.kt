/*
 * Class-level marker kept in compiled classes but not visible to reflection, itself carrying two
 * meta-annotations.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RuntimeAnnotationMarker
@MetaAnnotation
annotation class ClassMarker4
