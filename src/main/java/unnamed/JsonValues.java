/*
 * Converts plain Java values and entity protos into a DataValue tree, recursing through maps,
 * lists and entity children, and also builds configured factories. An input type it does not
 * support is reported through Checks2.fail, after which null is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class JsonValues {
    /**
     * Volatile, so a factory assigned on one thread is visible to readers on other threads.
     */
    public static volatile ValueFactory defaultFactory;

    public static ConfiguredFactory createFactory(boolean enabled, ValuePolicy policy, int defaultsMask) {
        ValueStrategy strategy = ValueStrategy.DEFAULT;
        // bit 8 of the mask selects the default policy instead of the given one
        ValuePolicy effectivePolicy = (defaultsMask & 8) != 0 ? ValuePolicy.DEFAULT : policy;
        // The second flag is always true, and the strategy and mode are fixed defaults; only the
        // enabled flag and the policy change.
        return new ConfiguredFactory(enabled, true, strategy, effectivePolicy, ValueMode.DEFAULT);
    }

    public static DataValue toJsonValue(Object obj) {
        if (obj == null) {
            return DataValue.NULL;
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        }
        // Long and Integer values are widened to double, so a long above 2^53 loses precision; for
        // example, 2^53 + 1 becomes 2^53.
        if (obj instanceof Long) {
            return new NumberValue(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        if (obj instanceof Map) {
            MapValue mapValue = new MapValue();
            Map map = (Map) obj;
            for (Object key : map.keySet()) {
                DataValue value = toJsonValue(map.get(key));
                // The value is converted before the key is checked, so entries with a null key are
                // still converted but then dropped. Other keys are turned into strings, and two
                // keys with the same string form keep whichever is put last.
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    mapValue.put((String) key, value);
                }
            }
            return mapValue;
        }
        if (obj instanceof List) {
            ListValue listValue = new ListValue();
            for (Object element : (List) obj) {
                DataValue value = toJsonValue(element);
                // Setting at the current size appends the element, which keeps the list order.
                listValue.set(listValue.size(), value);
            }
            return listValue;
        }
        Checks2.fail("Invalid value type");
        return null;
    }

    public static DataValue fromEntity(EntityProto obj) {
        if (obj == null) {
            // A null entity becomes UNDEFINED, whereas toJsonValue turns null into NULL.
            return DataValue.UNDEFINED;
        }
        // The proto type is shifted down by one, so 1 is a string, 2 a number, 3 a boolean and 4 a
        // named call built from converted children; for example, getType() returning 3 gives a
        // NumberValue.
        int type = obj.getType() - 1;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        Checks2.fail("Unknown type found. Cannot convert entity");
                        return null;
                    }
                    List children = obj.getChildren();
                    ArrayList arrayList = new ArrayList();
                    for (Object next : children) {
                        arrayList.add(fromEntity((EntityProto) next));
                    }
                    String str = obj.getName();
                    return new CallValue(str, arrayList);
                } else if (obj.hasBoolean()) {
                    return new BooleanValue(obj.getBoolean());
                } else {
                    return new BooleanValue(null);
                }
            } else if (obj.hasNumber()) {
                return new NumberValue(obj.getNumber());
            } else {
                return new NumberValue(null);
            }
        } else if (obj.hasString()) {
            return new StringValue(obj.getString());
        } else {
            return DataValue.EMPTY;
        }
    }
}
