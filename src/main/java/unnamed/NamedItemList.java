package unnamed;

import java.util.ArrayList;

/** A key paired with a list of items; each item is itself a list, e.g. [label, values]. */
public final class NamedItemList {

  public final String key;
  public final ArrayList<ArrayList<?>> items;

  /** Constructs an {@link NamedItemList}. */
  public NamedItemList(String key, ArrayList items) {
    this.key = key;
    this.items = items;
  }
}
