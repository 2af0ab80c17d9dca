package unnamed;

/**
 * The mode that defers to the enclosing context.
 */
public final class InheritedMode extends RankedItem {

  /** The shared instance representing the 'inherited' mode. */
  public static final InheritedMode INHERITED = new InheritedMode("inherited", false);

  /**
   * Public, so instances other than the shared INHERITED one can be created.
   */
  public InheritedMode(String mode, boolean isClosed) {
    super(mode, isClosed);
  }
}
