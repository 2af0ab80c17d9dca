/*
 * Source-retained marker annotation, itself tagged with two of the package's markers.
 */
package unnamed

import kotlin.annotation.Retention
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Target

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@Target
annotation class EmptyTargetMarker
