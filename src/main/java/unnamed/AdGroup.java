package unnamed;

import android.net.Uri;

import java.util.Arrays;

/**
 * An ad group: its position in the media, its ads and their states, URIs and durations.
 */
public final class AdGroup implements Identifiable {

  /**
   * Keys are small integers written in base 36, e.g. 7 gives "7"; each must stay distinct from the
   * others.
   */
  public static final String KEY_ALLOCATED_COUNT = Integer.toString(1, 36);
  public static final String KEY_COUNT = Integer.toString(0, 36);
  public static final String KEY_CONTENT_RESUME_OFFSET_US = Integer.toString(6, 36);
  public static final String KEY_TIME_US = Integer.toString(3, 36);
  public static final String KEY_STATES = Integer.toString(4, 36);
  public static final String KEY_DURATIONS_US = Integer.toString(5, 36);
  public static final String KEY_URIS = Integer.toString(2, 36);
  public static final String KEY_SERVER_SIDE_INSERTED = Integer.toString(7, 36);
  public static final AdGroupCreator CREATOR = new AdGroupCreator(0);

  public final long timeUs;
  public final int count;
  public final int allocatedCount;
  public final long contentResumeOffsetUs;
  public final boolean serverSideInserted;
  public final int[] states;
  public final Uri[] uris;
  public final long[] durationsUs;

  public AdGroup(
      long timeUs,
      int count,
      int allocatedCount,
      int[] states,
      Uri[] uris,
      long[] durationsUs,
      long contentResumeOffsetUs,
      boolean serverSideInserted) {
    // Only states and uris must match in length; durationsUs and count are not checked against
    // them, and all arrays are stored as passed.
    Checks.checkArgument(states.length  == uris.length);
    this.timeUs = timeUs;
    this.count = count;
    this.allocatedCount = allocatedCount;
    this.states = states;
    this.uris = uris;
    this.durationsUs = durationsUs;
    this.contentResumeOffsetUs = contentResumeOffsetUs;
    this.serverSideInserted = serverSideInserted;
  }

  /**
   * Finds the index of the first ad after {@code fromIndex} whose state is 0 or 1.
   *
   * @param fromIndex The index after which to search.
   * @return The next index if the group is server-side inserted, else the index of the first such
   *     ad, or the number of ads if there is none.
   */
  public final int indexAfterPending(int fromIndex) {
    // The search starts after fromIndex; pass -1 to include index 0.
    int i = fromIndex + 1;
    for (; i < states.length; i++) {
      // A server-side inserted group accepts the very next ad, whatever its state.
      if (serverSideInserted || states[i] == 0 || states[i] == 1) {
        return i;
      }
    }
    // With no match this is states.length, or fromIndex + 1 if that already lies past the end.
    return i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || AdGroup.class != obj.getClass()) {
      return false;
    }
    AdGroup other = (AdGroup) obj;
    // Arrays are compared by content, not by reference.
    return timeUs == other.timeUs
        && count == other.count
        && allocatedCount == other.allocatedCount
        && Arrays.equals(uris, other.uris)
        && Arrays.equals(states, other.states)
        && Arrays.equals(durationsUs, other.durationsUs)
        && contentResumeOffsetUs == other.contentResumeOffsetUs
        && serverSideInserted == other.serverSideInserted;
  }

  @Override
  public final int hashCode() {
    // Hashes exactly the fields equals compares; keep the two in step when fields change.
    int result = count;
    result = 31 * result + allocatedCount;
    result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
    result = 31 * result + Arrays.hashCode(uris);
    result = 31 * result + Arrays.hashCode(states);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * result + (int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32));
    result = 31 * result + (serverSideInserted ? 1 : 0);
    return result;
  }
}
