/*
 * Stores entries through Map.put under an EntryKey built from each entry's d.index and key.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntryIndex {

  public static final int DEFAULT_KEY = 0;

  public final Map<EntryKey, Entry> entries;

  static {
    new EntryIndex(0);
  }

  /**
   * The argument is ignored and entries becomes an immutable empty map, so addEntry on such an
   * instance throws UnsupportedOperationException.
   */
  public EntryIndex(final int unused) {
entries = Collections.emptyMap();
  }

  public EntryIndex() {
    this.entries = new HashMap<>();
  }

  public final void addEntry(final Entry entry) {
    final Key key = entry.key;
    final EntryKey entryKey = new EntryKey(entry.d.index, key);
    entries.put(entryKey, entry);
  }
}
