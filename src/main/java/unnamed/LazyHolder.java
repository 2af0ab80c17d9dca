/*
 * BaseValue whose createValue returns the value of a Lazy built with LazyMode.PUBLICATION from a
 * ComputeFunction bound to this holder.
 */
package unnamed;

public final class LazyHolder extends BaseValue implements ValueSource {
    public final Lazy lazyValue;

    public LazyHolder (ModuleContext context, ProtoDescriptor kClass) {
        super(context, kClass);
        final ComputeFunction computeLazyValue = new ComputeFunction(19, this);
        lazyValue = LazyFactory.create(LazyMode.PUBLICATION, computeLazyValue);
    }

    @Override
    public final ValueModel.Result createValue() {
        // The lazy value must be a ResultImpl, or this cast throws.
        return (ResultImpl) lazyValue.getValue();
    }
}
