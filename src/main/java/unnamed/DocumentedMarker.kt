package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention; it applies only to annotation classes.
 */
@ExperimentalMarker
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MetaAnnotation()
annotation class DocumentedMarker
