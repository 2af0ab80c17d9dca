/*
 * Adds primary and secondary SimpleType getters and an EventContext to ConfigProviderBase.
 */
package unnamed;

public interface ConfigProvider2 extends ConfigProviderBase {
    public abstract SimpleType getPrimary();
    public abstract SimpleType getSecondary();
    public abstract EventContext getConfig();
}
