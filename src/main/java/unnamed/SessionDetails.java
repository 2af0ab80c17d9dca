/*
 * Value object holding a session id, the first session id, a session index and a start timestamp
 * in microseconds. It provides field-by-field equality, a hash over the same four fields and a
 * readable toString.
 */
package unnamed;

public final class SessionDetails {
	public final String firstSessionId;
	public final int sessionIndex;
	public final String sessionId;
	public final long sessionStartTimestampUs;

	public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
		this.sessionId = sessionId;
		this.firstSessionId = firstSessionId;
		this.sessionIndex = sessionIndex;
		this.sessionStartTimestampUs = sessionStartTimestampUs;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SessionDetails)) {
			return false;
		} else {
			SessionDetails details = (SessionDetails)other;
			// The ids are compared through NullSafeEquality; the index and timestamp are compared
			// with ==.
			if (!NullSafeEquality.areEqual(this.sessionId, details.sessionId)) {
				return false;
			} else if (!NullSafeEquality.areEqual(this.firstSessionId, details.firstSessionId)) {
				return false;
			} else if (this.sessionIndex != details.sessionIndex) {
				return false;
			} else {
				return this.sessionStartTimestampUs == details.sessionStartTimestampUs;
			}
		}
	}

	@Override
	public final int hashCode() {
		// The ids and index are folded through helper calls given 31, and the timestamp's Long
		// hash is added. sessionId.hashCode() is called directly, so sessionId must be non-null
		// here.
		return Long.hashCode(this.sessionStartTimestampUs) + ErrorFactory.combineHash(this.sessionIndex, InputValidator.combineHash(this.sessionId.hashCode() * 31, this.firstSessionId, 31), 31);
	}

	@Override
	public final String toString() {
		return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex
				+ ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
	}
}
