package unnamed;

@ExperimentalMarker
public interface NetworkGraph<N, E> extends GraphBase<N, E> {

}
