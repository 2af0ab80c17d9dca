/*
 * Immutable value of three identifiers, of which only the first is required. The constructor
 * rejects a null first value, while the other two may be null. equals and hashCode both cover all
 * three fields and treat two nulls as equal, so equal instances hash alike. toString prints every
 * field.
 */
package unnamed;

public final class InstallIds {

    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    /**
     * A null crashlyticsInstallId goes to Checks.throwNullPointer, and the trailing throw null
     * keeps the constructor from finishing even if that call returns.
     */
    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        if (crashlyticsInstallId != null) {
            this.crashlyticsInstallId = crashlyticsInstallId;
            this.firebaseInstallationId = firebaseInstallationId;
            this.firebaseAuthenticationToken = firebaseAuthenticationToken;
            return;
        }
        Checks.throwNullPointer("Null crashlyticsInstallId");
        throw null;
    }

    public boolean equals(Object obj) {
        boolean matches = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds other = (InstallIds) obj;
            // The first field is known to be non-null, so equals is called on it directly. The two
            // nullable fields are compared so that null only matches null.
            if (this.crashlyticsInstallId.equals(other.crashlyticsInstallId)) {
                if (this.firebaseInstallationId == null) {
                    if (other.firebaseInstallationId != null) {
                        matches = false;
                    }
                } else if (!this.firebaseInstallationId.equals(other.firebaseInstallationId)) {
                    matches = false;
                }
                if (!matches) {
                    return false;
                }
                if (this.firebaseAuthenticationToken == null) {
                    if (other.firebaseAuthenticationToken == null) {
                        return true;
                    }
                } else if (this.firebaseAuthenticationToken.equals(other.firebaseAuthenticationToken)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the three hashes with XOR and multiplier 1000003, using 0 for a null field.
        // Objects that are equal under equals therefore always produce the same hash.
        return ((((this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003) ^ (this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode())) * 1000003) ^ (this.firebaseAuthenticationToken != null ? this.firebaseAuthenticationToken.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        // The last field and the closing brace go to ImageLoader.appendToString, whose result is
        // the returned text.
        return ImageLoader.appendToString(sb, this.firebaseAuthenticationToken, "}");
    }
}
