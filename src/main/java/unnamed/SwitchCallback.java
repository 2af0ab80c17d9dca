/*
 * One class fills several callback roles, and each method casts first and second to its own types.
 * provideSurface hands a Surface to a camera view implementation's request on a direct executor
 * and returns a description string. apply checks a list of surfaces before combining them into one
 * future. execute either records events or logs payload errors, depending on kind.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SwitchCallback implements ChangeObserver, ICompositeLifecycle, SyncGuard.Focusable {
   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchCallback(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object provideSurface(CompleterState completer) {
      androidx.camera.view.e implementation = (androidx.camera.view.e) first;
      Surface surface = (Surface) second;
      // The completer is wrapped so the request can report back to it once the surface has been
      // handled.
      implementation.h.a(surface, Executors2.directExecutor(), new CompleterCallback(2, completer));
      return "provideSurface[request=" + implementation.h + " surface=" + surface + "]";
   }

   @Override
   public SurfaceFuture apply(Object input) {
      SessionController session = (SessionController) first;
      ArrayList surfaceEntries = (ArrayList) second;
      List surfaces = (List) input;
      session.toString();
      Objects.toString(surfaces);
      // An empty list yields an already-failed result instead of throwing, so callers see the
      // error through the future.
      if (surfaces.isEmpty()) {
         IllegalArgumentException error = new IllegalArgumentException("Unable to open capture session without surfaces");
         return new FailedResult(1, error);
      }
      if (surfaces.contains(null)) {
         // The lists must be in the same order: for surfaces [s0, null, s2], entry 1 of
         // surfaceEntries is named in the exception.
         ClosedSurfaceException error = new ClosedSurfaceException((DeferrableSurfaceEntry) surfaceEntries.get(surfaces.indexOf(null)), "Surface closed");
         return new FailedResult(1, error);
      }
      // The surfaces are combined only after both checks pass.
      return FutureLists.combine(surfaces);
   }

   @Override
   public Object execute() {
      int kind = this.kind;
      Object value = second;
      CaptureController controller = (CaptureController) first;
      switch (kind) {
         // Kind 2 treats second as an iterable of events to record. Any other kind treats second
         // as a HashMap from String keys to Integer codes.
         case 2:
            {
               Iterable iterable = (Iterable) value;
               controller.eventStore.recordAll(iterable);
               return null;
            }
         default:
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
               ErrorLogger errorLogger = controller.errorLogger;
               // The Integer code is widened to long for the logger; a non-Integer value here
               // throws ClassCastException.
               long code = ((Integer) entry.getValue()).intValue();
               String key = (String) entry.getKey();
               errorLogger.log(code, ErrorCode.INVALID_PAYLOD, key);
            }
            return null;
      }
   }
}
