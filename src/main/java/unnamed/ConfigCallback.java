/*
 * Single-method callback that receives a shard, a description, an event list and two flags.
 */
package unnamed;

import java.util.List;

public interface ConfigCallback {
  void notifyUpdate(int shard, String desc, List eventsToPub, boolean updated, boolean rt);
}
