/*
 * Lets an interceptor produce an HttpResponse from the Chain it is given.
 */
package unnamed

public fun interface Interceptor {
    public fun intercept(chain: Chain): HttpResponse

    public interface Chain {
        public fun e(): HttpRequest

        public fun a(request: HttpRequest): HttpResponse
    }
}
