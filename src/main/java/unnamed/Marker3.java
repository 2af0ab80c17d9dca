package unnamed;

public interface Marker3 extends BaseListener {
}
