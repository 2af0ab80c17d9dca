/*
 * Factory interface that creates a request manager from a Glide object, a listener, a lifecycle
 * holder and a context.
 */
package unnamed;

import android.content.Context;

public interface RequestManagerProvider {
   RequestManagerInstance create(
      com.bumptech.glide.a glide,
      TrackListener listener,
      LifecycleHolder holder,
      Context context
   );
}
