/*
 * Extracts a piece of client state from a response, in one of three modes set at construction.
 * Mode 0 handles a 2xx response to a request the matcher accepts, but only while the
 * EVENT_SERVICE_V4 flag is on and the JSON body has a deviceEventState key, and it stores that
 * object as a string. Mode 1 handles a matched client request that carries an X-Client-State
 * header and stores the header value. Mode 2, and any other mode, handles responses from a fixed
 * client URL and stores the state provider's current state. shouldHandle tests a response; apply
 * writes the chosen value into output.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class ClientStateRule extends AbstractRule {
   public final int mode;
   public final Object delegate;
   public final PendingValue output;

   /**
    * The getClass calls work as null checks: a null output or delegate throws NullPointerException
    * before any field is set.
    */
   public ClientStateRule(PendingValue output, RequestMatcher delegate, int mode) {
      super();
      this.mode = mode;
      output.getClass();
      delegate.getClass();
      this.output = output;
      this.delegate = delegate;
   }

   /**
    * Always uses mode 2, so the default branches can cast delegate to a state provider.
    */
   public ClientStateRule(StateProvider clientStateProvider, PendingValue output) {
      super();
      this.mode = 2;
      clientStateProvider.getClass();
      output.getClass();
      this.delegate = clientStateProvider;
      this.output = output;
   }

   // Returns the value of the first header whose name equals X-Client-State ignoring case.
   public static String extractClientState(ResponseData response) {
      // The names are compared in lower case with Locale.ROOT, so "x-client-state" matches. A null
      // key becomes null and never matches. The result is the value of the first match in the
      // map's iteration order, or null once the keys run out.
      Map headers = response.headers;
      Iterator iterator = headers.keySet().iterator();
      while (true) {
         // Reset on each pass, so an exhausted iterator returns null and not the previous key.
         Object value = null;
         if (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key != null) {
               value = key.toLowerCase(Locale.ROOT);
               value.getClass();
            }
            String expected = "X-Client-State".toLowerCase(Locale.ROOT);
            expected.getClass();
            if (!NullSafeEquality.areEqual(value, expected)) {
               continue;
            }
            value = headers.get(key);
         }
         // Reached either after a match, holding the header value, or after the last key, holding
         // null.
         return (String) value;
      }
   }

   @Override
   public final void apply(ResponseData response) {
      int mode = this.mode;
      PendingValue output = this.output;
      response.getClass();
      switch (mode) {
         case 0:
            // Any exception, such as a null body failing getClass or a missing key, is swallowed
            // and output is left unchanged.
            try {
               JSONObject json = response.json();
               json.getClass();
               String deviceEventState = json.getJSONObject("deviceEventState").toString();
               deviceEventState.getClass();
               output.set(deviceEventState);
            } catch (Exception e) {
            }
            return;
         case 1:
            // Stores null when the header is absent.
            output.set(extractClientState(response));
            return;
         default:
            output.set(((StateProvider) this.delegate).currentState());
            return;
      }
   }

   @Override
   public final boolean shouldHandle(ResponseData response) {
      int mode = this.mode;
      Object delegate = this.delegate;
      switch (mode) {
         case 0: {
            RequestMatcher matcher = (RequestMatcher) delegate;
            response.getClass();
            RequestInfo request = response.request;
            if (FeatureFlags.isEnabled(ServiceFeature.EVENT_SERVICE_V4)) {
               int statusCode = response.statusCode;
               // The range includes 200 and excludes 300, so 204 passes and 304 fails; either
               // matcher method may accept the request.
               if (200 <= statusCode && statusCode < 300 && (matcher.matches(request) || matcher.matchesAlternate(request))) {
                  JSONObject json = response.json();
                  // A null JSON body counts as no match.
                  if (json != null ? json.has("deviceEventState") : false) {
                     return true;
                  }
               }
            }
            return false;
         }
         case 1: {
            response.getClass();
            // The header is looked up before the matcher runs, and both must agree for the result
            // to be true.
            boolean hasClientState = extractClientState(response) != null;
            return ((RequestMatcher) delegate).matchesClient(response.request) && hasClientState;
         }
         default: {
            response.getClass();
            String url = response.request.url.toString();
            url.getClass();
            // Requires both the fixed host prefix and the "/client" path ending; a URL with only
            // one of them is rejected.
            return url.startsWith("https://me-client.eservice.emarsys.net") && StringPrefixes.endsWith(url, "/client", false);
         }
      }
   }
}
