/*
 * Marker annotation kept at runtime, so reflection can read it.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeMarker
