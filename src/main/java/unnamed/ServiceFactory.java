/*
 * ServiceContract that builds surface and session specs from a mode, an id and size or
 * configuration data. The nested Provider2 creates a ServiceInstance from a Context, a source
 * object and a value set, and may throw WrappedException.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public interface ServiceFactory extends ServiceContract {
    SurfaceSpec createSurface(int mode, String id, int format, Size size, SurfaceOption option);

    SessionSpec createSession(int mode, String id, ArrayList existing, LinkedHashMap configs, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    interface Provider2 {
        ServiceInstance create(Context context, Object source, Set values) throws WrappedException;
    }
}
