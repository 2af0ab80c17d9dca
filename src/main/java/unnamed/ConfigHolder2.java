/*
 * Keeps one shared empty holder whose store is built around one shared default configuration.
 */
package unnamed;

public final class ConfigHolder2 {
 public static final ConfigHolder2 EMPTY;
 public static final ConfigValues EMPTY_CONFIG;
 public final ConfigStore store;

 static {
  // Must run before EMPTY is built, because the constructor reads EMPTY_CONFIG and would otherwise
  // see null.
  EMPTY_CONFIG = new ConfigValues(true, null, null);
  EMPTY = new ConfigHolder2();
 }

 public ConfigHolder2() {
  this.store = new ConfigStore(EMPTY_CONFIG);
 }
}
