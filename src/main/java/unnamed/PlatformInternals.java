/*
 * Holds one shared QueryArgs built from the name kotlin.internal.PlatformDependent.
 */
package unnamed;

public abstract class PlatformInternals {
    public static final QueryArgs platformDependent = new QueryArgs("kotlin.internal.PlatformDependent");
}
