/*
 * Immutable holder of a label and start and end times in milliseconds; no ordering between start
 * and end is checked.
 */
package unnamed;

/**
 * Plain value holder with no behaviour.
 */
public final class TimeRange {
   public final String label;
   public final long startMillis;
   public final long endMillis;

   public TimeRange(long startMillis, long endMillis, String label) {
      this.label = label;
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }
}
