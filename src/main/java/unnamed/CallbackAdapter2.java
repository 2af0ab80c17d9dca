/*
 * Adapts a callback-host call into a forwarding call on the adapter the owner exposes, and reports
 * that owner as both its accessor and its context holder. It holds no state of its own beyond the
 * owner.
 */
package unnamed;

public final class CallbackAdapter2 extends FunctionBase implements CallbackHost.Callback {

    public final CallbackOwner owner;

    public CallbackAdapter2(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.CallbackHost.Callback
    public final Object invoke(Object obj) {
        ((CallbackAdapter2) this.owner.callbackAdapter.getValue()).call(obj);
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.FunctionBase
    public final Accessor getAccessor() {
        return this.owner;
    }

    @Override // unnamed.FunctionBase
    public final ContextHolder getContextHolder() {
        return this.owner;
    }
}
