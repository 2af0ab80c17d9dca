/*
 * A value object wrapping a set of rollout assignments. Equality, hashing and its text form are
 * all derived from that set.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (object instanceof RolloutsState) {
      RolloutsState other = (RolloutsState) object;
      return this.rolloutAssignments.equals(other.rolloutAssignments);
    }

    return false;
  }

  /**
   * Equal sets give equal hashes, so this stays consistent with equals. The set must be non-null
   * here and in equals.
   */
  public final int hashCode() {
    return this.rolloutAssignments.hashCode() ^ 1000003;
  }

  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
  }
}
