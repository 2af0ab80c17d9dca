package unnamed;

public interface Observer extends BaseListener {}
