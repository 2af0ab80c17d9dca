/*
 * Singleton callback that, when a task completes, throws the throwable ErrorFactory makes from the
 * first argument and ignores the second.
 */
package unnamed;

public final class RethrowOneHandler implements ThrowingBiConsumer {
   public static final RethrowOneHandler INSTANCE;

   static {
      Class<Enum8> type = Enum8.class;
      INSTANCE = new RethrowOneHandler();
      // Runs once at class load: forType(Enum8) calls are nested around ProtoBuilder(1), with
      // withIndex 2 and 3, and the result is sealed.
      ProtoRegistry.seal(ProtoRegistry.forType(type, ProtoRegistry.withIndex(ProtoRegistry.forType(Enum8.class, ProtoRegistry.withIndex(ProtoRegistry.forType(type, new ProtoBuilder(1)), 2)), 3)));
   }

   @Override
   public final void onTaskCompleted(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }
}
