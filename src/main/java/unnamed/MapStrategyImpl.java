/*
 * Implements MapStrategy over FlaggedMap and uses its flagged field as a mutability mark: freeze
 * clears it, isMutable reads it, and merge writes into the first map only while it is flagged,
 * otherwise into a new map. asMap and identity only cast their argument.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapStrategyImpl implements MapStrategy {
    @Override
    public final FlaggedMap asMap(Object obj) {
        return (FlaggedMap) obj;
    }

    @Override
    public final void clearEntry(Object obj, Object obj2) {
        FlaggedMap flaggedMap = (FlaggedMap) obj;
        if (obj2 == null) {
            if (!flaggedMap.isEmpty()) {
                Iterator iterator = flaggedMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    entry.getKey();
                    entry.getValue();
                    throw null;
                }
            }
            return;
        }
        Factory2.unsupported();
    }

    @Override
    public final FlaggedMap emptyMap() {
        // When FlaggedMap.EMPTY has entries, the result is a flagged copy of them rather than a
        // fresh map.
        AbstractMap defaultMap = FlaggedMap.EMPTY;
        if (defaultMap.isEmpty()) {
            return new FlaggedMap();
        }
        FlaggedMap flaggedMap = new FlaggedMap(defaultMap);
        flaggedMap.flagged = true;
        return flaggedMap;
    }

    @Override
    public final void fail(Object obj) {
        throw ErrorFactory.wrap(obj);
    }

    @Override
    public final Object freeze(Object obj) {
        FlaggedMap flaggedMap = (FlaggedMap) obj;
        flaggedMap.flagged = false;
        return flaggedMap;
    }

    @Override
    public final FlaggedMap identity(Object obj) {
        return (FlaggedMap) obj;
    }

    /**
     * The map counts as mutable only while flagged is true, and freeze sets flagged to false.
     */
    @Override
    public final boolean isMutable(Object obj) {
        FlaggedMap flaggedMap = (FlaggedMap) obj;
        return flaggedMap.flagged;
    }

    @Override
    public final FlaggedMap merge(Object obj, Object obj2) {
        FlaggedMap mergedMap;
        FlaggedMap flaggedMap = (FlaggedMap) obj;
        AbstractMap flaggedMap2 = (FlaggedMap) obj2;
        // An empty second map returns the first map unchanged, even when that map is frozen.
        if (!flaggedMap2.isEmpty()) {
            if (flaggedMap.flagged) {
                mergedMap = flaggedMap;
            } else if (flaggedMap.isEmpty()) {
                mergedMap = new FlaggedMap();
            } else {
                // A frozen, non-empty first map is copied and the copy is flagged, so the original
                // stays unchanged; for example, frozen {a=1} merged with {b=2} gives a new map
                // {a=1, b=2}.
                FlaggedMap flaggedMap3 = new FlaggedMap(flaggedMap);
                flaggedMap3.flagged = true;
                mergedMap = flaggedMap3;
            }
            mergedMap.prepareForWrite();
            if (!flaggedMap2.isEmpty()) {
                // putAll lets keys from the second map replace equal keys in the first.
                mergedMap.putAll(flaggedMap2);
            }
            return mergedMap;
        }
        return flaggedMap;
    }
}
