/*
 * The constructors fix kind and target, and every callback method casts target to the type that
 * callback expects. onResponse, error, failure, success, convert and toString also branch on kind,
 * while the other methods each assume a single target type. An instance has to be used through the
 * callbacks that match how it was built; a mismatch ends in a ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import com.google.firebase.perf.metrics.Trace;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

// One adapter for many callbacks; kind selects the behaviour for the held target.
public final class ResultAdapter implements ResultListener, Transformer, ApiCallback, BodyConverter, ConverterFactory, ResultCallback, Fetcher, Binder, Consumer, Mapper, Encoder {
   public final int kind;
   public final Object target;

   /**
    * Copies the given statuses into a fresh EnumMap keyed by ConsentCategory, so later setConsent
    * calls change only this copy.
    */
   public ResultAdapter(EnumMap consents) {
      this.kind = 19;
      EnumMap copy = new EnumMap(ConsentCategory.class);
      this.target = (EnumMap)copy;
      copy.putAll(consents);
   }

   /**
    * Passes the context to Validation with a must-not-be-null message before storing it.
    */
   public ResultAdapter(RequestContext context) {
      this.kind = 7;
      Validation.require("RequestContext must not be null!", (Object)context);
      this.target = context;
   }

   public ResultAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Builds the helper without a view and sets its controller field directly, unlike the View
    * constructor, which sets the view.
    */
   public ResultAdapter(WindowInsetsController controller) {
      this.kind = 12;
      WindowInsetsHelper helper = new WindowInsetsHelper((View)null);
      this.target = helper;
      helper.controller = controller;
   }

   public ResultAdapter(int kind) {
      this.kind = kind;
      Object value;
      // Kind 2 looks up the quirk in QuirkRegistry, kind 3 makes a Timer with 500L and kind 19 an
      // empty consent map. Every other kind gets an access-ordered LinkedHashMap, which iterates
      // from the least to the most recently accessed entry.
      switch (kind) {
         case 2:
            ExtraCroppingQuirk quirk = (ExtraCroppingQuirk)QuirkRegistry.instance.get(ExtraCroppingQuirk.class);
            this.target = quirk;
            return;
         case 3:
            value = new Timer(500L);
            this.target = value;
            return;
         case 19:
            value = new EnumMap(ConsentCategory.class);
            this.target = value;
            return;
         default:
            value = new LinkedHashMap(0, 0.75F, true);
            this.target = (LinkedHashMap)value;
      }
   }

   public ResultAdapter(Context context) {
      this.kind = 13;
      ItemHolder holder = new ItemHolder();
      this.target = (ItemHolder)holder;
   }

   public ResultAdapter(ViewGroup group) {
      this.kind = 16;
      this.target = group.getOverlay();
   }

   public ResultAdapter(Source source, int flags) {
      this.kind = 17;
      this.target = (Source)source;
   }

   public ResultAdapter(View view) {
      this.kind = 12;
      // From API level 30 up the helper wraps the view; older levels use LegacyInsetsController
      // instead.
      if (Build.VERSION.SDK_INT >= 30) {
         WindowInsetsHelper helper = new WindowInsetsHelper(view);
         helper.view = view;
         this.target = (WindowInsetsHelper)helper;
      } else {
         LegacyInsetsController controller = new LegacyInsetsController(view);
         this.target = controller;
      }

   }

   private final void onErrorIgnored(String code, String message, Object details, String description) {
   }

   private final void onFailureIgnored(String code, String message, String description) {
   }

   private final void onFailureSkipped(String code, String message, String description) {
   }

   private final void onCallFailureIgnored(ApiCall call, Throwable error) {
   }

   private final void onCallFailureSkipped(ApiCall call, Throwable error) {
   }

   /**
    * Sends config over the remote binder as a one-way transaction (flag 1), so no reply parcel is
    * passed. The parcel is recycled in finally even if transact throws, and the task is completed
    * with null only after a successful send.
    */
   @Override
   public final void accept(Object request, Object completion) {
      try {
         ClientRequest client = (ClientRequest)request;
         TaskCompletionSource source = (TaskCompletionSource)completion;
         RemoteBinder remote = (RemoteBinder)client.getRemote();
         ConfigRequest config = (ConfigRequest)this.target;
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken(remote.descriptor);
         ParcelUtils.write(parcel, config);

         try {
            remote.binder.transact(1, parcel, (Parcel)null, 1);
         } finally {
            parcel.recycle();
         }

         source.setResult((Object)null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the smallest Rect that holds every point, or null when points is null, so (1,5) and
    * (4,2) give left 1, top 2, right 4 and bottom 5. An empty array leaves the starting extremes
    * in place.
    */
   @Override
   public final Rect computeBounds() {
      Point[] points = ((PointsParcel)this.target).points;
      Rect bounds;
      if (points != null) {
         int maxX = Integer.MIN_VALUE;
         int minX = Integer.MAX_VALUE;
         int minY = Integer.MAX_VALUE;
         int maxY = Integer.MIN_VALUE;

         for(int index = 0; index < points.length; ++index) {
            Point point = points[index];
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
         }

         bounds = new Rect(minX, minY, maxX, maxY);
      } else {
         bounds = null;
      }

      return bounds;
   }

   /**
    * Fills a PerfMetric builder from the wrapped trace in this order: the name, start time and
    * duration setters, one counter per entry, each subtrace built recursively through a kind 14
    * adapter, then attributes and sessions.
    */
   public final PerfMetric buildProto() {
      PerfMetricBuilder builder = PerfMetric.newBuilder();
      builder.setName(((Trace)this.target).Z);
      builder.setStartTime(((Trace)this.target).E0.s);
      Trace trace = (Trace)this.target;
      builder.setDuration(trace.E0.c(trace.F0));

      for (CounterEntry counter : (Collection<CounterEntry>)((Trace)this.target).y0.values()) {
         String name = counter.name;
         builder.putCounter(counter.value.get(), name);
      }

      ArrayList subtraces = ((Trace)this.target).B0;
      if (!subtraces.isEmpty()) {
         for (Trace subtrace : (ArrayList<Trace>)subtraces) {
            builder.addSubtrace(new ResultAdapter(14, subtrace).buildProto());
         }
      }

      Map<String, String> attributes = ((Trace)this.target).getAttributes();
      // ensureMutable comes before each direct write to the builder's instance, because these
      // writes bypass the builder's setters.
      builder.ensureMutable();
      ((PerfMetric)builder.instance).getAttributesMap().putAll(attributes);
      Trace sessionTrace = (Trace)this.target;
      List sessions;
      // Copies the session list while holding its monitor, skipping null entries; the unmodifiable
      // snapshot is converted after the lock is released.
      synchronized (sessionTrace.A0) {
         ArrayList presentSessions = new ArrayList();

         for (SessionInfo session : (List<SessionInfo>)sessionTrace.A0) {
            if (session != null) {
               presentSessions.add(session);
            }
         }

         sessions = Collections.unmodifiableList(presentSessions);
      }

      SessionProto[] protos = SessionInfo.toProtoArray(sessions);
      // A null proto array leaves the sessions unset.
      if (protos != null) {
         List protoList = Arrays.asList(protos);
         builder.ensureMutable();
         ((PerfMetric)builder.instance).setSessions(protoList);
      }

      return (PerfMetric)builder.build();
   }

   /**
    * Kind 10 builds a ResourceConverter from the target Resources and a Uri-to-AssetFileDescriptor
    * loader taken from the binding; any other kind wraps this adapter in a ResultConverter.
    */
   @Override
   public final ModelConverter convert(NewsBinding binding) {
      return (ModelConverter)(this.kind != 10 ? new ResultConverter(this) : new ResourceConverter((Resources)this.target, binding.getLoader(Uri.class, AssetFileDescriptor.class)));
   }

   /**
    * Makes a new ContextHolder on each call around the Context kept in the target Holder.
    */
   @Override
   public final Object get() {
      Context context = (Context)((Holder)this.target).value;
      return new ContextHolder(context);
   }

   @Override
   public final String getLabel() {
      return ((PointsParcel)this.target).detail;
   }

   /**
    * getStatus returns the parcel's count field and getFormat returns its statusCode field.
    */
   @Override
   public final int getStatus() {
      return ((PointsParcel)this.target).count;
   }

   @Override
   public final int getFormat() {
      return ((PointsParcel)this.target).statusCode;
   }

   @Override
   public final Point[] getPoints() {
      return ((PointsParcel)this.target).points;
   }

   @Override
   public final void onCancel() {
      MessageToaster.make(R.style.mytoast_error, (SignUpMailActivity)this.target, "Login Canceled").show();
   }

   @Override
   public final void onFailure(ApiCall call, Throwable error) {
      // Failed calls are ignored.
   }

   /**
    * Acts only on HTTP 200. Kind 4 writes summary, item count and result into its loader's state,
    * and other kinds write them into CatalogScreen.sharedState; onLoaded runs after those writes
    * so it sees them. The count is stored as text, so 3 items give "3".
    */
   @Override
   public final void onResponse(ApiCall call, ApiResponse response) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 4: {
            CatalogLoader loader = (CatalogLoader)target;
            CatalogState state = loader.state;
            if (response.raw.code == 200) {
               PagedResult result = (PagedResult)response.body;
               state.summary = result.getSummary();
               state.itemCount = "" + result.getItems().size();
               state.result = result;
               loader.onLoaded();
            }

            return;
         }
         default:
            if (response.raw.code == 200) {
               PagedResult result = (PagedResult)response.body;
               CatalogScreen.sharedState.summary = result.getSummary();
               CatalogScreen.sharedState.itemCount = "" + result.getItems().size();
               CatalogScreen.sharedState.result = result;
               ((CatalogScreen)target).onLoaded();
            }
      }
   }

   /**
    * Asks the activity for a profile only when AccessTokenStore reports a current token; otherwise
    * nothing happens.
    */
   @Override
   public final void onResult(TaskResult result) {
      Date expiry = AccessToken.F0;
      AccessToken current = AccessTokenStore.getCurrent();
      if (current != null) {
         ((SignUpMailActivity)this.target).requestFacebookProfile();
      }

   }

   @Override
   public final void onStart() {
      MessageToaster.make(R.style.mytoast_error, (SignUpMailActivity)this.target, "Login Error").show();
   }

   /**
    * Runs the target converter and wraps its output, so a null conversion becomes
    * Optional.empty().
    */
   @Override
   public final Object apply(Object input) {
      ResponsePayload payload = (ResponsePayload)input;
      return Optional.ofNullable(((BodyConverter)this.target).apply(payload));
   }

   /**
    * Kind 5 hides the loading indicator and logs the description through the activity's logger,
    * kind 9 ignores the error, and every other kind logs to BaseActivity.errorLogger with a fixed
    * tag. The getClass call throws if BaseActivity.listener is null, before the static hideLoading
    * runs.
    */
   @Override
   public final void error(String code, String message, Object details, String description) {
      switch (this.kind) {
         case 5:
            MyTools helper = BaseActivity.listener;
            NavigationActivity activity = (NavigationActivity)this.target;
            helper.getClass();
            MyTools.hideLoading(activity, null);
            activity.logger.logError(description, "Navigation-Activity");
            return;
         case 9:
            break;
         default:
            BaseActivity.errorLogger.logError(description, "Repositorio/Tiendas");
      }

   }

   /**
    * Only kind 5 reacts, by hiding the loading indicator; other kinds ignore the failure.
    */
   @Override
   public final void failure(String code, String message, String description) {
      switch (this.kind) {
         case 5:
            MyTools helper = BaseActivity.listener;
            NavigationActivity activity = (NavigationActivity)this.target;
            helper.getClass();
            MyTools.hideLoading(activity, null);
            return;
         default:
            return;
      }
   }

   /**
    * Kind 5 hides the loading indicator and then passes the response text to the activity. Kind 9
    * refreshes the listener with the current state and sends two change notifications for the
    * product that differ only in the first flag. Any other kind gives the response body list to
    * the ItemHolder.
    */
   @Override
   public final void success(String code, String message, Object result) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 5: {
            TextResult body = (TextResult)((ApiResponse)result).body;
            MyTools helper = BaseActivity.listener;
            NavigationActivity activity = (NavigationActivity)target;
            helper.getClass();
            MyTools.hideLoading(activity, null);
            String text = body.text;
            activity.handleResult(text);
            return;
         }
         case 9: {
            // The target here is a CallbackAdapter whose own target must be a ProductHolder.
            ProductHolder holder = (ProductHolder)((CallbackAdapter)target).target;
            CatalogState state = holder.screen.state;
            state.listener.update(state.current);
            ProductNotifier notifier = holder.screen.productNotifier;
            Boolean yes = Boolean.TRUE;
            Product product = holder.product;
            Boolean no = Boolean.FALSE;
            notifier.notifyChange(yes, product, no, yes);
            holder.screen.productNotifier.notifyChange(no, holder.product, no, yes);
            return;
         }
         default: {
            ApiResponse response = (ApiResponse)result;
            ((ItemHolder)target).setItems((ArrayList)response.body);
            return;
         }
      }
   }

   @Override
   public final DataFetcher createUriFetcher(Uri uri) {
      return new ContentUriFetcher((ContentResolver)this.target, uri, 1);
   }

   public final void setConsent(ConsentCategory category, ConsentStatus status) {
      ((EnumMap)this.target).put(category, status);
   }

   /**
    * Maps the numeric code to a status: -30 gives TCF, -20 and 0 both give API, -10 gives
    * MANIFEST, 30 gives INITIALIZATION, and anything else gives UNSET, so 5 stores UNSET.
    */
   public final void setConsentFromCode(ConsentCategory category, int code) {
      ConsentStatus status;
      switch (code) {
         case -30:
            status = ConsentStatus.TCF;
            break;
         case -20:
            status = ConsentStatus.API;
            break;
         case -10:
            status = ConsentStatus.MANIFEST;
            break;
         case 0:
            status = ConsentStatus.API;
            break;
         case 30:
            status = ConsentStatus.INITIALIZATION;
            break;
         default:
            status = ConsentStatus.UNSET;
      }

      ((EnumMap)this.target).put(category, status);
   }

   /**
    * For kind 19, returns "1" followed by each category's status code in enum declaration order,
    * using UNSET's code for a category with no entry; other kinds use Object.toString.
    */
   @Override
   public final String toString() {
      int kind = this.kind;
      switch (kind) {
         case 19:
            StringBuilder builder = new StringBuilder("1");
            ConsentCategory[] categories = ConsentCategory.values();
            int count = categories.length;

            for(int index = 0; index < count; ++index) {
               ConsentCategory category = categories[index];
               ConsentStatus status = (ConsentStatus)((EnumMap)this.target).get(category);
               if (status == null) {
                  status = ConsentStatus.UNSET;
               }

               builder.append(status.code);
            }

            return builder.toString();
         default:
            return super.toString();
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter is unchecked after erasure, so the original throwable is
      // thrown unchanged; the RuntimeException return type lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
