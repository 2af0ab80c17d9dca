package unnamed;

public interface ResultMarker extends BaseListener {
}
