package unnamed;

public interface Listener extends ListenerBase {}
