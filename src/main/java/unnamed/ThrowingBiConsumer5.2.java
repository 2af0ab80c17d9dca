/*
 * Offers a shared INSTANCE whose accept always throws an error built from its first argument. The
 * static block registers PassStrategy three times in nested form.
 */
package unnamed;

public final class ThrowingBiConsumer5 implements BiConsumerCallback {
   public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

   @Override
   public final void accept(Object passed, Object projection) {
      throw ErrorFactory.createError(passed);
   }

   static {
      // Works outward: ProtoBuilder2(1) is registered under PassStrategy and given ordinal 2. It
      // is registered again and given ordinal 3, registered once more, and then committed.
      ProtoRegistry.commit(
         ProtoRegistry.register(
            PassStrategy.class,
            ProtoRegistry.withOrdinal(ProtoRegistry.register(PassStrategy.class, ProtoRegistry.withOrdinal(ProtoRegistry.register(PassStrategy.class, new ProtoBuilder2(1)), 2)), 3)
         )
      );
   }
}
