/*
 * Annotation kept in bytecode whose empty Target list leaves no ordinary use sites.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class PublicApiMarker
