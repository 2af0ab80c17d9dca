/*
 * Documented annotation with binary retention and no @Target, so Kotlin's default targets apply.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Tagged3
