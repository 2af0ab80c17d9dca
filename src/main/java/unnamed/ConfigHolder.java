package unnamed;

/** Holds a provider; {@code service} is assigned after construction. */
public final class ConfigHolder {

  public final Provider2 injector;

  /**
   * Stays null until something assigns it after construction.
   */
  public Session service;

  public ConfigHolder(Provider2 injector) {
    this.injector = injector;
  }
}
