/*
 * Passes a Google Play services Status unchanged to the ResolutionHandler superclass constructor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends ResolutionHandler
{
    public ApiStatusException(Status status)
    {
        super(status);
    }
}
