/*
 * Shared stateless consumer whose accept throws the error built from its first argument and
 * ignores the second; loading the class registers an Enum8 message builder.
 */
package unnamed;

public final class ErrorThrower2 implements ThrowingBiConsumer5 {
   public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

   static {
      ProtoRegistry.register(ProtoRegistry.message(Enum8.class, new ProtoBuilder(1)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.create(first);
   }
}
