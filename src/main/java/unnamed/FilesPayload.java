/*
 * Value object pairing a list of files with an optional orgId, with field-based equality, hashing
 * and text form. The files list must be non-null, because equals and hashCode call it directly.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends FilesPayloadInterface {
    public final List files;
    public final String orgId;

    public FilesPayload(String str, List list) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilesPayloadInterface)) {
            return false;
        }
        FilesPayload eVar = (FilesPayload) (FilesPayloadInterface) obj;
        if (this.files.equals(eVar.files)) {
            String str = this.orgId;
            // orgId may be null; two payloads with null orgIds and equal file lists count as
            // equal.
            if (str == null) {
                if (eVar.orgId == null) {
                    return true;
                }
            } else if (str.equals(eVar.orgId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the list hash with the constant 1000003, then XORs in the orgId hash, or 0 when
        // orgId is null, so equal payloads always hash alike.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        return (this.orgId == null ? 0 : this.orgId.hashCode()) ^ hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return StringBuilders.appendAndBuild(sb, this.orgId, "}");
    }
}
