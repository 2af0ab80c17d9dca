package unnamed;

public interface ConfigMarker extends BaseListener {
}
