/*
 * Request interceptor that applies to every request and returns the request's headers plus a JSON
 * content type, an SDK version and a debug or production mode read from the config.
 */
package unnamed;

import java.util.Map;

public final class EmarsysRequestHeaders extends RequestInterceptor {
    public final SdkConfig config;

    public EmarsysRequestHeaders(SdkConfig sdkConfig) {
        // getClass() makes a null config fail here with a NullPointerException instead of later,
        // in getHeaders.
        sdkConfig.getClass();
        this.config = sdkConfig;
    }

    @Override // unnamed.RequestInterceptor
    public final boolean shouldApply(RequestInfo requestInfo) {
        return true;
    }

    @Override // unnamed.RequestInterceptor
    public final Map getHeaders(RequestInfo requestInfo) {
        Map copyOf = MapSnapshots.copyOf(requestInfo.headers);
        copyOf.put("Content-Type", "application/json");
        this.config.clientConfig.getClass();
        copyOf.put("X-EMARSYS-SDK-VERSION", "3.11.1");
        copyOf.put("X-EMARSYS-SDK-MODE", this.config.clientConfig.debugMode ? "debug" : "production");
        return copyOf;
    }
}
