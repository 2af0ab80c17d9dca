/*
 * Annotation dropped at compile time; only source-level tools can see it.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class SourceAnnotation
