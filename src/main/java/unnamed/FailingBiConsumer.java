/*
 * Shared consumer whose accept ends every call by throwing whatever ErrorFactory builds from the
 * first argument, ignoring the second; loading the class also registers entries with
 * ProtoRegistry.
 */
package unnamed;

public final class FailingBiConsumer implements ThrowingBiConsumer {
   public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.create(first);
   }

   static {
      Class<RegisteredType> type = RegisteredType.class;
      ProtoRegistry.register(ProtoRegistry.entry(RegisteredType.class, ProtoRegistry.indexed(ProtoRegistry.entry(type, ProtoRegistry.indexed(ProtoRegistry.entry(type, new ProtoBuilder(1)), 2)), 3)));
   }
}
