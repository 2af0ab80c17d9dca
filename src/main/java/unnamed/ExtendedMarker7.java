package unnamed;

public interface ExtendedMarker7 extends BaseListener {
}
