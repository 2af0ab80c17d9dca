/*
 * Holds a value that can be replaced only while the linked RendererOptions is unlocked.
 */
package unnamed;

public final class OptionsObservable implements PairedGenericHolder {
    public final RendererOptions options;
    public Object value;

    public OptionsObservable(Object value, RendererOptions options) {
        this.options = options;
        this.value = value;
    }

    /**
     * A null accessor throws. When the options are locked the value stays unchanged and
     * Assertions.fail is called instead.
     */
    public final void setValue(Accessor accessor, Object value) {
        accessor.getClass();
        if (!options.locked) {
            this.value = value;
            return;
        }
        Assertions.fail("Cannot modify readonly DescriptorRendererOptions");
    }

    @Override
    public final String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
