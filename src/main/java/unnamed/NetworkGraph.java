/*
 * Empty generic interface with type parameters N and E, annotated ExperimentalMarker.
 */
package unnamed;

@ExperimentalMarker
public interface NetworkGraph<N, E> {

}
