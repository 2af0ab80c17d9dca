/*
 * Holds the fully qualified name kotlin.suspend as a shared QueryArgs constant.
 */
package unnamed;

public abstract class SuspendNames {
   public static final QueryArgs suspendFqName = new QueryArgs("kotlin.suspend");

   static {
      new ClassIdentifier(StandardPackageNames.BUILT_INS_PACKAGE, NameSegment.identifier("suspend"));
   }
}
