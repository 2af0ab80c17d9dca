package unnamed;

public interface ContextMarker extends Listener2 {
}
