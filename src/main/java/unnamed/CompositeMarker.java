package unnamed;

public interface CompositeMarker extends Listener2 {
}
