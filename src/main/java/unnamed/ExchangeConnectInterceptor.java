/*
 * Opens the connection step for a call. It checks the call's state, asks the call's exchange
 * finder for a connection, opens a codec on it, and records the resulting exchange on the call. It
 * then continues down the chain with a copy of the chain that carries the exchange. The call's
 * lock guards the flags that stop this step from running twice for one call.
 */
package unnamed;

import java.io.IOException;

public final class ExchangeConnectInterceptor implements Interceptor {
    public static final ExchangeConnectInterceptor INSTANCE = new ExchangeConnectInterceptor();

    @Override // unnamed.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        RealCall realCall = realChain.call;
        // The call must still be active, and no exchange may be requested or found yet; a second
        // entry for the same call fails here.
        synchronized (realCall) {
            if (!realCall.isActive) {
                throw new IllegalStateException("released");
            }
            if (!(!realCall.exchangeRequested)) {
                throw new IllegalStateException("Check failed.");
            }
            if (!(!realCall.exchangeFound)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        ExchangeFinder exchangeFinder = realCall.exchangeFinder;
        exchangeFinder.getClass();
        // Only GET requests pass false to find; any other method, such as POST, passes true.
        boolean z = !NullSafeEquality.equal(realChain.request.method, "GET");
        ExchangeCodec codec;
        try {
            codec = exchangeFinder.find(realChain.connectTimeout, realChain.readTimeout, realChain.writeTimeout, z).openCodec(realCall.client, realChain);
        } catch (RouteException e) {
            exchangeFinder.release(e.cause);
            throw e;
        } catch (IOException e2) {
            exchangeFinder.release(e2);
            throw new RouteException(e2);
        }
        Exchange exchange = new Exchange(realCall, realCall.eventListener, exchangeFinder, codec);
        realCall.exchange = exchange;
        realCall.currentExchange = exchange;
        // The flags are set only after the exchange is stored, so the checks above reject any
        // later entry.
        synchronized (realCall) {
            realCall.exchangeFound = true;
            realCall.exchangeRequested = true;
        }
        // Cancellation is checked after setup, so a call cancelled meanwhile fails with an
        // IOException instead of proceeding.
        if (realCall.isCanceled) {
            Logger3.log("Canceled");
            throw new IOException("Canceled");
        }
        return RealChain.copy$default(realChain, 0, exchange, null, 61).proceed(realChain.request);
    }
}
