package unnamed;

public interface SharedBaseMarker extends SharedBase {
}
