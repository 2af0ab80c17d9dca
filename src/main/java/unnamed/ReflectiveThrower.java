/*
 * Shared stateless consumer whose accept throws the error built from its first argument; loading
 * the class registers a nested Enum8 message with field 2.
 */
package unnamed;

public final class ReflectiveThrower implements ThrowingBiConsumer5 {
   public static final ReflectiveThrower INSTANCE = new ReflectiveThrower();

   static {
      ProtoRegistry.register(ProtoRegistry.message(Enum8.class, ProtoRegistry.field(ProtoRegistry.message(Enum8.class, new ProtoBuilder(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.create(first);
   }
}
