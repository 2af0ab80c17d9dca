/*
 * Abstract holder of one value that subclasses adapt into a TypeModel. Equality, hashing and the
 * text form all go through getValue, so overriding getValue changes all three.
 */
package unnamed;

public abstract class ValueWrapper {
   public final Object value;

   public ValueWrapper(Object value) {
      this.value = value;
   }

   public abstract TypeModel adapt(DescriptorSource source);

   public Object getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ValueWrapper) {
            other = (ValueWrapper)other;
         } else {
            other = null;
         }

         // Two wrappers are equal when NullSafeEquality finds their values equal, so two null
         // values count as equal.
         if (!NullSafeEquality.areEqual(this.getValue(), other != null ? ((ValueWrapper)other).getValue() : null)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Object value = this.getValue();
      int hash;
      // A null value hashes to 0, in line with equals treating two nulls as equal.
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      return String.valueOf(this.getValue());
   }
}
