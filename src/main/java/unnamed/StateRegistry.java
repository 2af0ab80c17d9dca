package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Keeps entries by key together with their enabled and selected state. */
public final class StateRegistry {
  public final LinkedHashMap entries = new LinkedHashMap<>();

  public StateRegistry() {}

  public StateRegistry(String name) {}

  /** Gets all items based on their selected state. */
  public ValueSet getSelectedValues() {
    ValueSet selectedValues = new ValueSet();
    ArrayList selected = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      EntryState state = (EntryState) entry.getValue();
      if (state.selected && state.enabled) {
        String key = (String) entry.getKey();
        selectedValues.add(state.item);
        selected.add(key);
      }
    }
    selected.toString();
    return selectedValues;
  }

  /** Gets all items based on their enabled state. */
  public ValueSet getEnabledValues() {
    ValueSet enabledValues = new ValueSet();
    ArrayList enabled = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      EntryState state = (EntryState) entry.getValue();
      if (state.enabled) {
        enabledValues.add(state.item);
        enabled.add((String) entry.getKey());
      }
    }
    enabled.toString();
    return enabledValues;
  }

  /** Gets all items based on their enabled state in the form of {@link RegistryItem}s. */
  public Collection getEnabledItems() {
    ArrayList items = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      if (((EntryState) entry.getValue()).enabled) {
        items.add(((EntryState) entry.getValue()).item);
      }
    }
    return Collections.unmodifiableCollection(items);
  }

  /** Gets all items based on their enabled state in the form of {@link ItemProperty}s. */
  public Collection getEnabledKeys() {
    ArrayList keys = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      if (((EntryState) entry.getValue()).enabled) {
        keys.add(((EntryState) entry.getValue()).property);
      }
    }
    return Collections.unmodifiableCollection(keys);
  }

  /** Gets whether this map contains an entry with the given key and if it's enabled or not. */
  public boolean isEnabled(String key) {
    if (!entries.containsKey(key)) {
      return false;
    }
    return ((EntryState) entries.get(key)).enabled;
  }

  /** Replaces an existing entry, keeping its enabled and selected flags. */
  public void update(String entryId, RegistryItem item, ItemProperty property, ItemDescriptor descriptor, List keys) {
    if (!entries.containsKey(entryId)) {
      return;
    }
    EntryState updatedState = new EntryState(item, property, descriptor, keys);
    EntryState state = (EntryState) entries.get(entryId);
    updatedState.enabled = state.enabled;
    updatedState.selected = state.selected;
    entries.put(entryId, updatedState);
  }
}
