package unnamed;

public interface Slot<T> extends SlotBase {}
