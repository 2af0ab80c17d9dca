/*
 * Binary-retained annotation with an empty Target, so no declaration accepts it.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
public annotation class InternalApiMarker
