package unnamed;

public interface ConfigurableScope extends java.util.EventListener {}
