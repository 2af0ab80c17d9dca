/*
 * Abstract BaseTraceSource whose subclasses must supply a Decoder through getTraceConfig.
 */
package unnamed;

public abstract class TraceSource extends BaseTraceSource {
    public abstract Decoder getTraceConfig();
}
