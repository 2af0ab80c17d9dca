/*
 * A shared stateless handler, used through INSTANCE, whose accept never returns normally. Loading
 * the class runs a three-level Chains.link and Chains.step sequence over ChainTarget and completes
 * it once.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements ThrowingBiConsumer5 {
  public static final ThrowingErrorHandler3 INSTANCE = new ThrowingErrorHandler3();

  static {
    Class<ChainTarget> innerClass = ChainTarget.class;
    Class<ChainTarget> middleClass = ChainTarget.class;
    Chains.complete(Chains.link(ChainTarget.class, Chains.step(Chains.link(middleClass, Chains.step(Chains.link(innerClass, new ChainSeed(1)), 2)), 3)));
  }

  // Every call fails with an error built from the first argument
  @Override
  public final void accept(Object value, Object other) {
    throw ErrorFactory.create(value);
  }
}
