/*
 * Class-only annotation that is kept in compiled binaries but is not visible through reflection;
 * unlike its siblings, it is not marked documented.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker8
