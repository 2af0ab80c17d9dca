/*
 * Mutable record with public fields and no behavior of its own; callers read and write the fields
 * directly.
 */
package unnamed;

import java.util.List;

public final class DataRecord {
    public String tag;
    public String label;
    public boolean enabled;
    public PrivacyLevel details;
    public LoginMode status;
    public List entries;
    public LoginApp source;
}
