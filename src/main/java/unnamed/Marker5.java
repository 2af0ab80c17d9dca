package unnamed;

public interface Marker5 extends BaseListener {
}
