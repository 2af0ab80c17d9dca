package unnamed;

public interface MarkerInterfaceA extends BaseListener {
}
