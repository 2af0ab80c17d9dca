/*
 * Singleton vz5 whose a method always throws what ck0.g builds from its first argument.
 */
package unnamed;

public final class iea implements vz5 {
   public static final iea a = new iea();
   
   static {
      // Runs once at class load, passing pt9.class and a js9 (tag 1) to ti7.t and the result to
      // ti7.B.
      ti7.B(ti7.t(pt9.class, new js9(1)));
   }
   
   @Override
   public final void a(Object obj, Object obj2) {
      throw ck0.g(obj);
   }
}
