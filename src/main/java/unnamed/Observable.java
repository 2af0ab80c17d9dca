package unnamed;

public interface Observable extends SharedBase {}
