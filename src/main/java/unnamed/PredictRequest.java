/*
 * Holds a request context, a result adapter and a service provider together for one prediction
 * call.
 */
package unnamed;

public final class PredictRequest {
    public final RequestContext requestContext;
    public final ResultAdapter modelProvider;
    public final PredictServiceProvider predictServiceProvider;

    public PredictRequest(RequestContext requestContext, ResultAdapter resultAdapter, PredictServiceProvider predictServiceProvider) {
        // The context and provider are checked up front, but the result adapter is not checked and
        // may be null.
        Validation.requireNonNull("RequestContext must not be null!", requestContext);
        Validation.requireNonNull("PredictServiceProvider must not be null!", predictServiceProvider);
        this.requestContext = requestContext;
        this.modelProvider = resultAdapter;
        this.predictServiceProvider = predictServiceProvider;
    }
}
