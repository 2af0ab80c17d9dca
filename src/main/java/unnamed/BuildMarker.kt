/*
 * Marker annotation with BINARY retention, kept in class files but not readable through
 * reflection.
 */
package unnamed

import java.lang.annotation.Documented

@RuntimeAnnotationMarker
@Retention(AnnotationRetention.BINARY)
@RuntimeAnnotationType
@Documented
public annotation class BuildMarker
