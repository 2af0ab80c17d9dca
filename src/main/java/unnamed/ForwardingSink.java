/*
 * Decorator base that passes every Sink call here unchanged to the wrapped delegate and returns
 * its result. These methods are final, so subclasses cannot intercept them.
 */
package unnamed;

public abstract class ForwardingSink implements Sink {

    /**
     * Set only in the constructor and never checked, so a null delegate fails on the first
     * forwarded call.
     */
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setParameters(SinkParameters parameters) {
        this.delegate.setParameters(parameters);
    }

    @Override
    public final void setId(int id) {
        this.delegate.setId(id);
    }

    @Override
    public final void setAttributes(SinkAttributes attributes) {
        this.delegate.setAttributes(attributes);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void setOutput(SinkOutput output) {
        this.delegate.setOutput(output);
    }

    @Override
    public final SinkParameters getParameters() {
        return this.delegate.getParameters();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }
}
