package unnamed;

public interface MarkerInterfaceA extends java.util.EventListener {
}
