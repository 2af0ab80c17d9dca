/*
 * A shared, stateless consumer that throws the exception ErrorFactory builds from the first
 * argument; loading the class also registers an Enum9 entry with ProtoRegistry.
 */
package unnamed;

/** Consumer whose {@link #accept} always throws. */
public final class ErrorThrower implements ThrowingBiConsumer5 {
  public static final ErrorThrower INSTANCE = new ErrorThrower();

  @Override
  public void accept(Object first, Object second) {
    throw ErrorFactory.create(first);
  }

  static {
    ProtoRegistry.of(ProtoRegistry.entry(Enum9.class, new ProtoBuilder2(1)));
  }
}
