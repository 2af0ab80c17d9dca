/*
 * Keeps a two-way mapping between transport priorities and integers. DEFAULT maps to 0, VERY_LOW
 * to 1 and HIGHEST to 2.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        PriorityMapping.valueByPriority.put(Priority.DEFAULT, 0);
        PriorityMapping.valueByPriority.put(Priority.VERY_LOW, 1);
        PriorityMapping.valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward map, so the two cannot disagree.
        // SparseArray.append still sorts keys that arrive out of order from the HashMap.
        for(Priority prio : PriorityMapping.valueByPriority.keySet()) {
            PriorityMapping.priorityByValue.append((int)PriorityMapping.valueByPriority.get(prio), prio);
        }
    }

    public static int getValue(Priority priority) {
        Integer value = PriorityMapping.valueByPriority.get(priority);
        if(value != null) {
            return value;
        }
        // An unmapped priority is reported, and 0 is returned as the fallback.
        FailureHandler.reportError("PriorityMapping is missing known Priority value ", priority);
        return 0;
    }

    public static Priority fromValue(int nativePriority) {
        Priority priority = PriorityMapping.priorityByValue.get(nativePriority);
        if(priority != null) {
            return priority;
        }
        Checks2.fail(StringUtil.prefixed(nativePriority, "Unknown Priority for value "));
        // Reached only if Checks2.fail returns; callers then receive null.
        return null;
    }
}
