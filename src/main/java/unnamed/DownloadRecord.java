/*
 * Mutable record of a priority, a source and a timestamp; the no-argument constructor leaves them
 * zero and null.
 */
package unnamed;

import java.net.URL;

public final class DownloadRecord {
    public int priority;
    public Object source;
    public long timestamp;

    public DownloadRecord(int priority, URL source, long timestamp) {
        this.priority = priority;
        this.source = source;
        this.timestamp = timestamp;
    }

    public DownloadRecord() {
    }
}
