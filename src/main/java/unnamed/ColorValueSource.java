package unnamed;

public interface ColorValueSource {}
