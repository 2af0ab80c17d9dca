/*
 * Empty public marker interface; the @Deprecated annotation makes any use of it raise a
 * deprecation warning.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker
{
}
