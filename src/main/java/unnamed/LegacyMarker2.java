package unnamed;

@Deprecated
public interface LegacyMarker2 {
}
