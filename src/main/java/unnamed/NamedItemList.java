package unnamed;

import java.util.ArrayList;

/** A key paired with a list of items. */
public final class NamedItemList {

  public final String key;
  public final ArrayList items;

  /** Constructs an {@link NamedItemList}. */
  public NamedItemList(String key, ArrayList items) {
    this.key = key;
    this.items = items;
  }
}
