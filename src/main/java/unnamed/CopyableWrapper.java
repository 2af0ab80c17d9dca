/*
 * Message builder that reports the wrapped instance as its descriptor and clones by producing a
 * new builder through toBuilder.
 */
package unnamed;

public final class CopyableWrapper extends MessageBuilder implements MessageView {
   public CopyableWrapper(LiteMessage message) {
      super(message);
   }

   @Override
   public final LiteMessage getDescriptor() {
      return instance;
   }

   @Override
   public final Object clone() {
      return toBuilder();
   }
}
