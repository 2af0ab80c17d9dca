/*
 * Single-method factory building a ui value from a Play services Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResultFactory {
    ui createFromStatus(Status status);
}
