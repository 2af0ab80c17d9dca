/*
 * Declares an empty interface that carries two annotations and no members.
 */
package unnamed;

@CacheAnnotation
@EntryAnnotation
interface CachedMarker {
}
