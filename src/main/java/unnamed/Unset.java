/*
 * Shared singleton in which every Unset instance equals every other, with one class-based hash
 * code.
 */
package unnamed;

public final class Unset extends JsonSerializableObject {

   public static final Unset INSTANCE = new Unset();

   public boolean equals(Object other) {
      return other instanceof Unset;
   }

   public int hashCode() {
      return Unset.class.hashCode();
   }
}
