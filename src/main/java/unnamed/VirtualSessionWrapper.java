/*
 * Wraps a session source with an id fixed at construction as "virtual-", the source id and a
 * random UUID, so two wrappers over one source differ. Positions are the delegate's position minus
 * offset, passed through IntHelpers.normalize; currentPosition uses timestamp 0.
 */
package unnamed;

import java.util.UUID;

public final class VirtualSessionWrapper extends SessionWrapper {
   public int offset;
   public final String stint;

   public VirtualSessionWrapper(SessionSource source) {
      super(source);
      this.stint = "virtual-" + source.id() + "-" + UUID.randomUUID().toString();
   }

   @Override
   public final int currentPosition() {
      return this.position(0);
   }

   @Override
   public final String id() {
      return this.stint;
   }

   @Override
   public final int position(int timestamp) {
      return IntHelpers.normalize(this.delegate.position(timestamp) - this.offset);
   }
}
