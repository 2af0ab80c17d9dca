package unnamed;

public interface ConfigurableScope extends BaseListener {}
