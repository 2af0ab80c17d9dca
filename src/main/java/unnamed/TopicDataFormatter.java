/*
 * Renders keyed data as topic='key', data=value, for example topic='a', data=b.
 */
package unnamed;

public abstract class TopicDataFormatter {
    public static final String format(KeyedData keyedData) {
        return "topic='" + keyedData.getKey() + "', data=" + keyedData.getData();
    }
}
