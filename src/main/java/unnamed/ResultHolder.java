/*
 * Immutable record of a request, two CartCallback keys, a decoder and a code. The TraceSource
 * accessors return the request, decoder and code, while the two keys are reachable only through
 * their public fields.
 */
package unnamed;

public final class ResultHolder extends TraceSource {
  public final RequestKey request;
  public final CartCallback valueKey;
  public final CartCallback fallbackKey;
  public final Decoder decoder;
  public final Integer code;

  public ResultHolder(
      RequestKey request,
      CartCallback valueKey,
      CartCallback fallbackKey,
      Decoder decoder,
      Integer code) {
    this.request = request;
    this.valueKey = valueKey;
    this.fallbackKey = fallbackKey;
    this.decoder = decoder;
    this.code = code;
  }

  @Override
  public RequestSource getRequest() {
    return request;
  }

  @Override
  public Decoder getTraceConfig() {
    return decoder;
  }

  @Override
  public Integer getCode() {
    return code;
  }
}
