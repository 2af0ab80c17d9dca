package unnamed;

public interface ClientMarker extends Listener2 {
}
