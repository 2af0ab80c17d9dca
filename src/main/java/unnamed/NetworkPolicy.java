package unnamed;

import android.util.SparseArray;

/**
 * Network policy options.
 */
public enum NetworkPolicy {
  DEFAULT,
  UNMETERED_ONLY,
  UNMETERED_OR_DAILY,
  FAST_IF_RADIO_AWAKE,
  NEVER,
  UNRECOGNIZED;

  static {
    // The number-to-policy table is built but not stored.
    SparseArray<NetworkPolicy> lookup = new SparseArray<NetworkPolicy>();
    // UNRECOGNIZED maps to -1 rather than to its ordinal 5.
    lookup.put(0, DEFAULT);
    lookup.put(1, UNMETERED_ONLY);
    lookup.put(2, UNMETERED_OR_DAILY);
    lookup.put(3, FAST_IF_RADIO_AWAKE);
    lookup.put(4, NEVER);
    lookup.put(-1, UNRECOGNIZED);
  }
}
