/*
 * A shared instance whose get returns the supplier's current value cast to ServiceImpl; the
 * supplier wraps an InstanceFactory built in the constructor.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider2 {
   public static final ProviderHolder instance = new ProviderHolder();

   public final InstanceSupplier provider;

   public ProviderHolder() {
      InstanceFactory factory = new InstanceFactory();
      this.provider = new InstanceSupplier(factory);
   }

   @Override
   public final Object get() {
      return (ServiceImpl)this.provider.value;
   }
}
