/*
 * Supplies one shared callback that throws an exception made from its first argument, and
 * registers RegisteredEnum at class load.
 */
package unnamed;

public final class FailingCallback implements ThrowingBiConsumer {
  /**
   * The class keeps no per-instance state, so this single object can serve every caller.
   */
  public static final FailingCallback INSTANCE = new FailingCallback();

  // Runs the nested registration once at class load; the result is not kept.
  static {
    Class<RegisteredEnum> innermostType = RegisteredEnum.class;
    Class<RegisteredEnum> secondType = RegisteredEnum.class;
    Class<RegisteredEnum> thirdType = RegisteredEnum.class;
    Class<RegisteredEnum> fourthType = RegisteredEnum.class;
    // The innermost builder starts with 1, and each outer level applies indexes 2 through 5.
    ProtoRegistry.build(ProtoRegistry.register(RegisteredEnum.class,
        ProtoRegistry.withIndex(ProtoRegistry.register(fourthType,
            ProtoRegistry.withIndex(ProtoRegistry.register(thirdType,
                ProtoRegistry.withIndex(ProtoRegistry.register(secondType,
                    ProtoRegistry.withIndex(ProtoRegistry.register(innermostType,
                        new ProtoBuilder(1)), 2)), 3)), 4)), 5)));
  }

  @Override public final void accept(Object p1, Object p2) {
    // Never returns normally; p2 is ignored.
    throw ErrorFactory.newException(p1);
  }
}
