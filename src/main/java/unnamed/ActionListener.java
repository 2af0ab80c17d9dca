package unnamed;

public interface ActionListener extends BaseListener {
}
