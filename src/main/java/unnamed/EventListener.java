package unnamed;

public interface EventListener extends BaseListener {
}
