/*
 * Adds request data for one of two kinds of outgoing call, fixed by the constructor used. Kind 0
 * holds a PendingValue and adds a parsed "deviceEventState" object to the body of event-host
 * requests, but only when the value is present and the EVENT_SERVICE_V4 feature key is enabled.
 * Kind 1 holds a MerchantTokenHolder and adds an "X-Merchant-Id" header for merchant hosts or for
 * matching contact-token URLs under the environment base URL. appliesTo decides whether a request
 * qualifies. buildHeaders and buildBody change only their own kind's part and otherwise defer to
 * the superclass.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactRequestInterceptor extends RequestInterceptor {
    /**
     * 0 comes from the PendingValue constructor and 1 from the MerchantTokenHolder one.
     */
    public final int kind;
    public final HostFilter filter;
    public final Object provider;

    public ContactRequestInterceptor(SdkConfig sdkConfig, HostFilter hostFilter, PendingValue pendingValue) {
        this.kind = 0;
        this.filter = hostFilter;
        this.provider = pendingValue;
    }

    public ContactRequestInterceptor(SdkConfig sdkConfig, HostFilter hostFilter, MerchantTokenHolder merchantTokenHolder) {
        this.kind = 1;
        this.filter = hostFilter;
        this.provider = merchantTokenHolder;
    }

    @Override
    public Map buildHeaders(RequestInfo requestInfo) {
        switch (this.kind) {
            case 1:
                // The header is added only when the token is non-null and i68.t returns false for
                // it; otherwise the map from p85.i is returned without it.
                Map map = p85.i(requestInfo.headers);
                MerchantTokenHolder tokenHolder = (MerchantTokenHolder) this.provider;
                String merchantId = tokenHolder.token;
                if (merchantId != null && !i68.t(merchantId)) {
                    String str = tokenHolder.token;
                    map.put("X-Merchant-Id", str);
                }
                return map;
            default:
                return super.buildHeaders(requestInfo);
        }
    }

    @Override
    public Map buildBody(RequestInfo requestInfo) {
        try {
            switch (this.kind) {
                case 0:
                    Map body = requestInfo.body;
                    Map map;
                    if (body != null) {
                        // A LinkedHashMap copy keeps key order and leaves the request's own map
                        // unchanged; a null body starts an empty map.
                        map = new LinkedHashMap<>(body);
                    } else {
                        map = new LinkedHashMap<>();
                    }
                    String state = (String) ((PendingValue) this.provider).get();
                    // The pending string is parsed as JSON; a malformed value raises
                    // JSONException, which is rethrown unchecked below.
                    map.put("deviceEventState", new JSONObject(state));
                    return map;
                default:
                    return super.buildBody(requestInfo);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean appliesTo(RequestInfo requestInfo) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // Both the event host and the event API host qualify.
                if (this.filter.isEventHost(requestInfo) || this.filter.isEventApiHost(requestInfo)) {
                    if (((PendingValue) this.provider).get() != null && EnabledFeatures.keys.contains(SdkFeature.EVENT_SERVICE_V4.key())) {
                        result = true;
                    }
                    return result;
                } else {
                    return false;
                }
            default:
                HostFilter hostFilter = this.filter;
                MerchantTokenHolder tokenHolder = (MerchantTokenHolder) this.provider;
                // Merchant hosts skip the URL test. Any other request must start with the base
                // URL, give false for i68.n with "apps" and give true for q68.h with
                // "/contact-token".
                if (!(hostFilter.isMerchantHost(requestInfo) || this.filter.isMerchantApiHost(requestInfo))) {
                    boolean hasPrefix;
                    String prefix = this.filter.environment.baseUrl();
                    String url = requestInfo.url.toString();
                    if (url.startsWith(prefix)) {
                        hasPrefix = true;
                    } else {
                        hasPrefix = false;
                    }
                    if (!hasPrefix) {
                        return false;
                    }
                    if (!i68.n(url, "apps", false) && q68.h(url, "/contact-token", false)) {
                        result = true;
                    }
                    if (!result) {
                        return false;
                    }
                }
                // A matching request is still rejected when the token is null or i68.t returns
                // true, the same test buildHeaders uses before adding the header.
                String str = tokenHolder.token;
                if (str == null || i68.t(str)) {
                    return false;
                }
                return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw sneakyThrow(e) while the original exception
        // propagates unchanged.
        throw (T) thrown;
    }
}
