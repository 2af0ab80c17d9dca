/*
 * Value record that ties a Java class handle to its Kotlin read-only and mutable counterparts.
 * Equality, hashing and the text form are all based on the three handles.
 */
package unnamed;

public final class PlatformMutabilityMapping {
   public final TypeHandle javaClass;
   public final TypeHandle kotlinReadOnly;
   public final TypeHandle kotlinMutable;

   public PlatformMutabilityMapping(TypeHandle javaClass, TypeHandle kotlinReadOnly, TypeHandle kotlinMutable) {
      this.javaClass = javaClass;
      this.kotlinReadOnly = kotlinReadOnly;
      this.kotlinMutable = kotlinMutable;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once, without comparing any fields.
      if (this != other) {
         if (!(other instanceof PlatformMutabilityMapping)) {
            return false;
         }

         PlatformMutabilityMapping mapping = (PlatformMutabilityMapping)other;
         if (!this.javaClass.equals(mapping.javaClass) || !this.kotlinReadOnly.equals(mapping.kotlinReadOnly) || !this.kotlinMutable.equals(mapping.kotlinMutable)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // With field hashes h1, h2 and h3 the result is (h1*31 + h2)*31 + h3, and int overflow wraps
      // silently. Equal mappings therefore hash alike.
      int hash = this.javaClass.hashCode();
      int combined = hash * 31 + this.kotlinReadOnly.hashCode();
      return combined * 31 + this.kotlinMutable.hashCode();
   }

   @Override
   public final String toString() {
      return "PlatformMutabilityMapping(javaClass=" + this.javaClass + ", kotlinReadOnly=" + this.kotlinReadOnly + ", kotlinMutable=" + this.kotlinMutable + ')';
   }
}
