/*
 * Marker annotation kept only in source, so compiled classes don't carry it.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@SharedMetaAnnotation
@Retention(AnnotationRetention.SOURCE)
public annotation class SourceMarker
