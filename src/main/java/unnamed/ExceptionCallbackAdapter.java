/*
 * Adapts ErrorCallback to an ErrorHandler2. It forwards each exception to the handler when the
 * handler is non-null, and kind 0 and every other kind take the same path.
 */
package unnamed;

public final class ExceptionCallbackAdapter implements ErrorCallback {
    public final int kind;

    public final ErrorHandler2 callback;

    public ExceptionCallbackAdapter(ErrorHandler2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onError(Exception exception) {
        int kind = this.kind;
        ErrorHandler2 callback = this.callback;
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.onError(exception);
                }
                break;
            default:
                if (callback != null) {
                    callback.onError(exception);
                }
                break;
        }
    }

}
