package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention, but the empty Target list allows no use site.
 */
@ExperimentalMarker
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target()
@MetaAnnotation()
annotation class DocumentedMarker
