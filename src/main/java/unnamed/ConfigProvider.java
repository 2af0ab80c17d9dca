/*
 * Empty interface used only as a type marker, with no methods.
 */
package unnamed;

public interface ConfigProvider
{
}
