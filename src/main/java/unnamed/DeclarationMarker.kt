/*
 * Binary-retained annotation whose empty Target list allows no ordinary use sites.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
public annotation class DeclarationMarker
