package unnamed;

public interface ColorValueSource extends TypeBinding<Object, Object> {}
