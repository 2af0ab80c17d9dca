/*
 * Pairs a read method with a write method; describe names the pair from the read method alone, so
 * the write method has no effect on it.
 */
package unnamed;

import java.lang.reflect.Method;

public final class PropertyMethods extends AccessorBase {
   public final Method readMethod;
   public final Method writeMethod;

   public PropertyMethods(Method readMethod, Method writeMethod) {
      this.readMethod = readMethod;
      this.writeMethod = writeMethod;
   }

   @Override
   public final String describe() {
      return ReflectNames.nameOf(this.readMethod);
   }
}
