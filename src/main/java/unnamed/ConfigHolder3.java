/*
 * Holds a single ConfigProvider, set once at construction and publicly readable.
 */
package unnamed;

public final class ConfigHolder3 {
   public final ConfigProvider config;

   public ConfigHolder3(ConfigProvider config) {
      this.config = config;
   }
}
